package com.dorderia.mktows;

import java.util.Date;

/**
 * Where in the stream of lead changes a getLeadChanges request starts.
 */
public class StreamPosition {

    public Date latestCreatedAt;
    public Date oldestCreatedAt;
    public Date activityCreatedAt;
    public String offset;

}
