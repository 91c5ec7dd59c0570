/*
 * Holds the four parts of a stream position as untyped values, each possibly an expression string;
 * GetLeadChangesMessageProcessor.evaluate resolves each one and casts the three timestamps to Date
 * and the offset to String, so each must evaluate to that type or to null.
 */
package com.dorderia.mktows.holders;

/**
 * A stream position for get-lead-changes, held before evaluation.
 */
public class StreamPositionExpressionHolder {

    protected Object latestCreatedAt;
    protected Object oldestCreatedAt;
    protected Object activityCreatedAt;
    protected Object offset;

    public void setLatestCreatedAt(Object value) {
        this.latestCreatedAt = value;
    }

    public Object getLatestCreatedAt() {
        return latestCreatedAt;
    }

    public void setOldestCreatedAt(Object value) {
        this.oldestCreatedAt = value;
    }

    public Object getOldestCreatedAt() {
        return oldestCreatedAt;
    }

    public void setActivityCreatedAt(Object value) {
        this.activityCreatedAt = value;
    }

    public Object getActivityCreatedAt() {
        return activityCreatedAt;
    }

    public void setOffset(Object value) {
        this.offset = value;
    }

    public Object getOffset() {
        return offset;
    }

}
