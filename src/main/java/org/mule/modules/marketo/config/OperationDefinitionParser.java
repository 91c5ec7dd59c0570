/*
 * Maps each operation XML element to an OperationMessageProcessor bean, passing the operation
 * name, which is taken from the class name of the parser subclass, as the constructor argument.
 * The subclasses add nothing, so they differ only in the name they yield. Each bean also carries
 * the config reference, the params object and the same five connection properties as the config;
 * the processor merges these over the config at call time.
 */
package org.mule.modules.marketo.config;

import org.mule.modules.marketo.processors.OperationMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.w3c.dom.Element;

/**
 * Turns an operation XML element into an OperationMessageProcessor bean definition. The operation is
 * the parser's class name without DefinitionParser, for each parser below.
 */
public abstract class OperationDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{

    private final String operationName;

    protected OperationDefinitionParser() {
        // getClass() returns the concrete subclass, so GetLeadDefinitionParser yields "GetLead"
        // here and then "getLead" once the first letter is lowercased; DorderiaConnector.invoke
        // turns this name into paramsGetLead.
        String name = getClass().getSimpleName().replace("DefinitionParser", "");
        operationName = Character.toLowerCase(name.charAt(0)) + name.substring(1);
    }

    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder bean = BeanDefinitionBuilder.rootBeanDefinition(OperationMessageProcessor.class.getName());
        bean.addConstructorArgValue(operationName);
        // Prototype scope makes the container create a new processor instance on each retrieval
        // instead of sharing a single one.
        bean.setScope("prototype");
        parseConfigRef(element, bean);
        // The default #[payload] is an expression that OperationMessageProcessor.evaluate resolves
        // for each event, so a String payload is sent as the inner XML of the params element.
        parseObjectRefWithDefault(element, bean, "params-" + element.getLocalName(), "params", "#[payload]");
        parseProperty(bean, element, "userId");
        parseProperty(bean, element, "key");
        parseProperty(bean, element, "endpointUrl");
        parseProperty(bean, element, "connectionTimeout");
        parseProperty(bean, element, "receiveTimeout");
        BeanDefinition definition = bean.getBeanDefinition();
        setNoRecurseOnDefinition(definition);
        attachProcessorDefinition(parserContext, definition);
        return definition;
    }

}

/**
 * Each subclass below yields its operation name from its own class name; for example,
 * DeleteCustomObjects becomes deleteCustomObjects, so renaming a class changes the operation it
 * calls.
 */
class DeleteCustomObjectsDefinitionParser extends OperationDefinitionParser {
}

class DeleteMObjectsDefinitionParser extends OperationDefinitionParser {
}

class DescribeMObjectDefinitionParser extends OperationDefinitionParser {
}

class GetCampaignsForSourceDefinitionParser extends OperationDefinitionParser {
}

class GetCustomObjectsDefinitionParser extends OperationDefinitionParser {
}

class GetImportToListStatusDefinitionParser extends OperationDefinitionParser {
}

class GetLeadActivityDefinitionParser extends OperationDefinitionParser {
}

class GetLeadDefinitionParser extends OperationDefinitionParser {
}

class GetMObjectsDefinitionParser extends OperationDefinitionParser {
}

class GetMultipleLeadsDefinitionParser extends OperationDefinitionParser {
}

class ImportToListDefinitionParser extends OperationDefinitionParser {
}

class ListMObjectsDefinitionParser extends OperationDefinitionParser {
}

class ListOperationDefinitionParser extends OperationDefinitionParser {
}

class MergeLeadsDefinitionParser extends OperationDefinitionParser {
}

class QueryDefinitionParser extends OperationDefinitionParser {
}

class RequestCampaignDefinitionParser extends OperationDefinitionParser {
}

class ScheduleCampaignDefinitionParser extends OperationDefinitionParser {
}

class SyncCustomObjectsDefinitionParser extends OperationDefinitionParser {
}

class SyncLeadDefinitionParser extends OperationDefinitionParser {
}

class SyncMObjectsDefinitionParser extends OperationDefinitionParser {
}

class SyncMultipleLeadsDefinitionParser extends OperationDefinitionParser {
}

class SyncMultipleLeadsFromListDefinitionParser extends OperationDefinitionParser {
}
