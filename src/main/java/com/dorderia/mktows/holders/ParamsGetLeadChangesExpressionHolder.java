package com.dorderia.mktows.holders;

import com.dorderia.mktows.ActivityTypeFilter;
import com.dorderia.mktows.StreamPosition;

/**
 * Parameters for a get-lead-changes call, held before evaluation. Each value may be a typed object
 * or a String expression, so the stored fields are typed as Object rather than as their target
 * types.
 */
public class ParamsGetLeadChangesExpressionHolder {

    protected Object startPosition;
    protected StreamPosition _startPositionType;
    protected Object activityFilter;
    protected ActivityTypeFilter _activityFilterType;
    protected Object batchSize;
    protected java.lang.Integer _batchSizeType;

    /**
     * 
     * @param value
     *     allowed object is
     *     {@link com.dorderia.mktows.StreamPosition }
     *     {@link String }
     *     
     */
    public void setStartPosition(Object value) {
        this.startPosition = value;
    }

    public Object getStartPosition() {
        return startPosition;
    }

    /**
     * 
     * @param value
     *     allowed object is
     *     {@link com.dorderia.mktows.ActivityTypeFilter }
     *     {@link String }
     *     
     */
    public void setActivityFilter(Object value) {
        this.activityFilter = value;
    }

    public Object getActivityFilter() {
        return activityFilter;
    }

    /**
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     {@link java.lang.Integer }
     *     
     */
    public void setBatchSize(Object value) {
        // Any Object is accepted here; nothing in this class checks that it is a String or an
        // Integer.
        this.batchSize = value;
    }

    public Object getBatchSize() {
        return batchSize;
    }

}
