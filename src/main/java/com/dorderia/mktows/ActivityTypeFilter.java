package com.dorderia.mktows;

/**
 * The activity types that a getLeadChanges request includes and excludes.
 */
public class ActivityTypeFilter {

    public ArrayOfActivityType includeTypes;
    public ArrayOfActivityType excludeTypes;

}
