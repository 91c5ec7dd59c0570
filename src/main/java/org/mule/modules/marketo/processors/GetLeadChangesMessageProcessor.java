/*
 * Builds the getLeadChanges params as an object tree by recursing through evaluate: each holder
 * type is replaced by the matching API type, with every one of its fields evaluated in turn, and
 * any other value falls through to the base class's expression handling. DorderiaConnector.invoke
 * then marshals the resulting ParamsGetLeadChanges with JAXB.
 */
package org.mule.modules.marketo.processors;

import java.util.*;

import com.dorderia.mktows.*;
import com.dorderia.mktows.holders.*;

import org.mule.api.MuleEvent;

/**
 * Calls getLeadChanges, turning the holders of its nested params into the API's types.
 */
public class GetLeadChangesMessageProcessor extends OperationMessageProcessor {

    public GetLeadChangesMessageProcessor(String operationName) {
        super(operationName);
    }

    /**
     * Stores the value in the base class's params field, which process evaluates and sends.
     */
    public void setParamsGetLeadChanges(Object value) {
        setParams(value);
    }

    @Override
    protected Object evaluate(MuleEvent event, Object value) {
        if (value instanceof ParamsGetLeadChangesExpressionHolder) {
            ParamsGetLeadChangesExpressionHolder holder = (ParamsGetLeadChangesExpressionHolder) value;
            ParamsGetLeadChanges params = new ParamsGetLeadChanges();
            // A null holder field passes through evaluate unchanged, so the matching API field
            // stays null.
            params.startPosition = (StreamPosition) evaluate(event, holder.getStartPosition());
            params.activityFilter = (ActivityTypeFilter) evaluate(event, holder.getActivityFilter());
            Object batchSize = evaluate(event, holder.getBatchSize());
            // The batch size goes through toString, so an Integer, a Long or the string "100" all
            // become 100; a non-numeric value throws NumberFormatException.
            params.batchSize = batchSize == null ? null : Integer.valueOf(batchSize.toString());
            return params;
        }
        if (value instanceof StreamPositionExpressionHolder) {
            StreamPositionExpressionHolder holder = (StreamPositionExpressionHolder) value;
            StreamPosition position = new StreamPosition();
            // These casts need the evaluated values to already be Date and String; for example, a
            // date expression that yields a string throws ClassCastException.
            position.latestCreatedAt = (Date) evaluate(event, holder.getLatestCreatedAt());
            position.oldestCreatedAt = (Date) evaluate(event, holder.getOldestCreatedAt());
            position.activityCreatedAt = (Date) evaluate(event, holder.getActivityCreatedAt());
            position.offset = (String) evaluate(event, holder.getOffset());
            return position;
        }
        if (value instanceof ActivityTypeFilterExpressionHolder) {
            ActivityTypeFilterExpressionHolder holder = (ActivityTypeFilterExpressionHolder) value;
            ActivityTypeFilter filter = new ActivityTypeFilter();
            filter.includeTypes = (ArrayOfActivityType) evaluate(event, holder.getIncludeTypes());
            filter.excludeTypes = (ArrayOfActivityType) evaluate(event, holder.getExcludeTypes());
            return filter;
        }
        if (value instanceof ArrayOfActivityTypeExpressionHolder) {
            ArrayOfActivityType types = new ArrayOfActivityType();
            // The list itself is evaluated first and then each entry on its own, so a list may mix
            // literal type names with expressions; a null list throws NullPointerException here.
            for (Object type : (List<?>) evaluate(event, ((ArrayOfActivityTypeExpressionHolder) value).getActivityTypes())) {
                types.activityType.add((String) evaluate(event, type));
            }
            return types;
        }
        // Strings and any other values get the base class's expression evaluation.
        return super.evaluate(event, value);
    }

}
