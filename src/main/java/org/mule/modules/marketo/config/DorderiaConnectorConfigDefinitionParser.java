/*
 * Builds the bean definition for the global config element: a root bean of
 * DorderiaConnectorMetadataAdapater whose five connection properties are read from the element's
 * attributes, after the config name is parsed.
 */
package org.mule.modules.marketo.config;

import org.mule.modules.marketo.adapters.DorderiaConnectorMetadataAdapater;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.w3c.dom.Element;

/**
 * Turns the config XML element into the connector bean definition.
 */
public class DorderiaConnectorConfigDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{


    public BeanDefinition parse(Element element, ParserContext parserContext) {
        parseConfigName(element);
        BeanDefinitionBuilder builder = BeanDefinitionBuilder.rootBeanDefinition(DorderiaConnectorMetadataAdapater.class.getName());
        // These five names match DorderiaConnector's setters and the names
        // OperationDefinitionParser reads, so the same attributes work both on the config and on
        // each operation.
        parseProperty(builder, element, "userId");
        parseProperty(builder, element, "key");
        parseProperty(builder, element, "endpointUrl");
        parseProperty(builder, element, "connectionTimeout");
        parseProperty(builder, element, "receiveTimeout");
        BeanDefinition definition = builder.getBeanDefinition();
        setNoRecurseOnDefinition(definition);
        return definition;
    }

}
