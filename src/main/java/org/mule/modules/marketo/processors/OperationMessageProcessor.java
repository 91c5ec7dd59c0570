/*
 * Runs one operation for each event: it resolves its config, merges its own connection fields over
 * it, evaluates the params and replaces the message payload with the reply XML. It extends
 * DorderiaConnector so that the per-operation attributes are stored in the same fields that
 * overriddenBy reads.
 */
package org.mule.modules.marketo.processors;

import org.mule.api.*;
import org.mule.api.context.MuleContextAware;
import org.mule.api.processor.MessageProcessor;
import org.mule.config.i18n.CoreMessages;
import org.mule.modules.marketo.DorderiaConnector;

/**
 * Calls an operation with params evaluated against the event; the reply becomes the payload. The
 * connection attributes it holds take precedence over those of its config.
 */
public class OperationMessageProcessor extends DorderiaConnector implements MessageProcessor, MuleContextAware {

    private final String operationName;
    private MuleContext muleContext;
    private Object moduleObject;
    private Object params;

    public OperationMessageProcessor(String operationName) {
        this.operationName = operationName;
    }

    public void setMuleContext(MuleContext muleContext) {
        this.muleContext = muleContext;
    }

    public void setModuleObject(Object moduleObject) {
        this.moduleObject = moduleObject;
    }

    public void setParams(Object params) {
        this.params = params;
    }

    public MuleEvent process(MuleEvent event) throws MuleException {
        try {
            DorderiaConnector config = (DorderiaConnector) evaluate(event, moduleObject);
            // Without a config, this processor's own fields are used alone; with one, each
            // non-null field here wins, so a key set on the operation replaces the config's key.
            DorderiaConnector connector = config == null ? this : config.overriddenBy(this);
            event.getMessage().setPayload(connector.invoke(operationName, evaluate(event, params)));
            return event;
        } catch (Exception e) {
            // Any failure, including a SOAP fault, is rethrown with the original exception kept as
            // its cause.
            throw new MessagingException(CoreMessages.failedToInvoke(operationName), event, e);
        }
    }

    protected Object evaluate(MuleEvent event, Object value) {
        // Only String values that the expression manager recognises are evaluated; for a String
        // value, muleContext must already be set, or this throws NullPointerException.
        if (value instanceof String && muleContext.getExpressionManager().isExpression((String) value)) {
            return muleContext.getExpressionManager().evaluate((String) value, event);
        }
        return value;
    }

}
