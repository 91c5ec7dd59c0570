package com.dorderia.mktows.holders;

/**
 * A list of activity types, held before evaluation.
 */
public class ArrayOfActivityTypeExpressionHolder {

    protected Object activityTypes;

    public void setActivityTypes(Object value) {
        this.activityTypes = value;
    }

    public Object getActivityTypes() {
        return activityTypes;
    }

}
