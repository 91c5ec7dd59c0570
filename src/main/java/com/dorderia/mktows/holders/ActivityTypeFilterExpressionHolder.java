/*
 * Holds the include and exclude types of an activity filter as untyped values, which
 * GetLeadChangesMessageProcessor.evaluate later resolves against the event into an
 * ActivityTypeFilter.
 */
package com.dorderia.mktows.holders;

/**
 * An activity type filter, held before evaluation.
 */
public class ActivityTypeFilterExpressionHolder {

    protected Object includeTypes;
    protected Object excludeTypes;

    public void setIncludeTypes(Object value) {
        this.includeTypes = value;
    }

    public Object getIncludeTypes() {
        return includeTypes;
    }

    public void setExcludeTypes(Object value) {
        this.excludeTypes = value;
    }

    public Object getExcludeTypes() {
        return excludeTypes;
    }

}
