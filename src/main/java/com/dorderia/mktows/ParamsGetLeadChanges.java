package com.dorderia.mktows;

/**
 * The params of a getLeadChanges request.
 */
public class ParamsGetLeadChanges {

    public StreamPosition startPosition;
    public ActivityTypeFilter activityFilter;
    public Integer batchSize;

}
