/*
 * Turns a get-lead-changes element into a prototype bean definition for the message processor that
 * runs the getLeadChanges operation. The params argument comes from a reference lookup whose
 * default is the current payload expression. Only if that lookup does not apply is the argument
 * assembled from the nested params-get-lead-changes element, as a tree of expression-holder
 * definitions: a start position holder, an activity filter holder carrying include and exclude
 * activity-type lists, and a batch size. Each nested level is built only when its child element is
 * present, and it is attached to its parent as a property. Connection attributes on the outer
 * element are copied last.
 */
package org.mule.modules.marketo.config;

import com.dorderia.mktows.holders.ActivityTypeFilterExpressionHolder;
import com.dorderia.mktows.holders.ArrayOfActivityTypeExpressionHolder;
import com.dorderia.mktows.holders.ParamsGetLeadChangesExpressionHolder;
import com.dorderia.mktows.holders.StreamPositionExpressionHolder;

import org.mule.modules.marketo.processors.GetLeadChangesMessageProcessor;
import org.mule.security.oauth.config.AbstractDevkitBasedDefinitionParser;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.BeanDefinitionBuilder;
import org.springframework.beans.factory.xml.ParserContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

public class GetLeadChangesDefinitionParser
    extends AbstractDevkitBasedDefinitionParser
{


    public BeanDefinition parse(Element element, ParserContext parserContext) {
        BeanDefinitionBuilder bean = BeanDefinitionBuilder.rootBeanDefinition(GetLeadChangesMessageProcessor.class.getName());
        bean.addConstructorArgValue("getLeadChanges");
        // Prototype scope makes Spring create a fresh processor each time the bean is requested,
        // so the properties set below are not shared between uses.
        bean.setScope("prototype");
        parseConfigRef(element, bean);
        // Only a false result from the reference lookup, which is given "#[payload]" as its
        // default, leads to building the params holder from the nested child element.
        if (!parseObjectRefWithDefault(element, bean, "params-get-lead-changes", "paramsGetLeadChanges", "#[payload]")) {
            BeanDefinitionBuilder _paramsGetLeadChangesBuilder = BeanDefinitionBuilder.rootBeanDefinition(ParamsGetLeadChangesExpressionHolder.class.getName());
            Element _paramsGetLeadChangesChildElement = DomUtils.getChildElementByTagName(element, "params-get-lead-changes");
            // If the child element is absent, the builder created above is discarded and this
            // branch adds no paramsGetLeadChanges property.
            if (_paramsGetLeadChangesChildElement!= null) {
                // The same pattern repeats one level down: a true result from the start-position
                // reference lookup skips building the StreamPosition holder.
                if (!parseObjectRef(_paramsGetLeadChangesChildElement, _paramsGetLeadChangesBuilder, "start-position", "startPosition")) {
                    BeanDefinitionBuilder __startPositionBuilder = BeanDefinitionBuilder.rootBeanDefinition(StreamPositionExpressionHolder.class.getName());
                    Element __startPositionChildElement = DomUtils.getChildElementByTagName(_paramsGetLeadChangesChildElement, "start-position");
                    if (__startPositionChildElement != null) {
                        if (hasAttribute(__startPositionChildElement, "latestCreatedAt-ref")) {
                            // Each -ref attribute becomes an expression string. A value that
                            // already starts with "#" is used as is, so "#[flowVars.since]" stays
                            // unchanged, while a plain name such as "lastRun" is wrapped into
                            // "#[registry:lastRun]".
                            if (__startPositionChildElement.getAttribute("latestCreatedAt-ref").startsWith("#")) {
                                __startPositionBuilder.addPropertyValue("latestCreatedAt", __startPositionChildElement.getAttribute("latestCreatedAt-ref"));
                            } else {
                                __startPositionBuilder.addPropertyValue("latestCreatedAt", ("#[registry:"+ __startPositionChildElement.getAttribute("latestCreatedAt-ref"))+"]");
                            }
                        }
                        if (hasAttribute(__startPositionChildElement, "oldestCreatedAt-ref")) {
                            if (__startPositionChildElement.getAttribute("oldestCreatedAt-ref").startsWith("#")) {
                                __startPositionBuilder.addPropertyValue("oldestCreatedAt", __startPositionChildElement.getAttribute("oldestCreatedAt-ref"));
                            } else {
                                __startPositionBuilder.addPropertyValue("oldestCreatedAt", ("#[registry:"+ __startPositionChildElement.getAttribute("oldestCreatedAt-ref"))+"]");
                            }
                        }
                        if (hasAttribute(__startPositionChildElement, "activityCreatedAt-ref")) {
                            if (__startPositionChildElement.getAttribute("activityCreatedAt-ref").startsWith("#")) {
                                __startPositionBuilder.addPropertyValue("activityCreatedAt", __startPositionChildElement.getAttribute("activityCreatedAt-ref"));
                            } else {
                                __startPositionBuilder.addPropertyValue("activityCreatedAt", ("#[registry:"+ __startPositionChildElement.getAttribute("activityCreatedAt-ref"))+"]");
                            }
                        }
                        // offset goes through parseProperty instead of the -ref handling above, so
                        // no registry wrapping is applied to it.
                        parseProperty(__startPositionBuilder, __startPositionChildElement, "offset", "offset");
                        // The nested definition fills the Object-typed startPosition field of the
                        // params holder, and it is attached only when the start-position element
                        // exists.
                        _paramsGetLeadChangesBuilder.addPropertyValue("startPosition", __startPositionBuilder.getBeanDefinition());
                    }
                }
                if (!parseObjectRef(_paramsGetLeadChangesChildElement, _paramsGetLeadChangesBuilder, "activity-filter", "activityFilter")) {
                    BeanDefinitionBuilder __activityFilterBuilder = BeanDefinitionBuilder.rootBeanDefinition(ActivityTypeFilterExpressionHolder.class.getName());
                    Element __activityFilterChildElement = DomUtils.getChildElementByTagName(_paramsGetLeadChangesChildElement, "activity-filter");
                    if (__activityFilterChildElement != null) {
                        // include-types and exclude-types are handled identically. Each one either
                        // comes from a reference or is built as an activity-type list holder whose
                        // activityTypes property is read using the "activity-types" and
                        // "activity-type" element names.
                        if (!parseObjectRef(__activityFilterChildElement, __activityFilterBuilder, "include-types", "includeTypes")) {
                            BeanDefinitionBuilder ___includeTypesBuilder = BeanDefinitionBuilder.rootBeanDefinition(ArrayOfActivityTypeExpressionHolder.class.getName());
                            Element ___includeTypesChildElement = DomUtils.getChildElementByTagName(__activityFilterChildElement, "include-types");
                            if (___includeTypesChildElement != null) {
                                parseListAndSetProperty(___includeTypesChildElement, ___includeTypesBuilder, "activityTypes", "activity-types", "activity-type", new ParseDelegate<String>() {


                                    // Each list item becomes the element's full text content taken
                                    // verbatim, so whitespace around the type name is kept.
                                    public String parse(Element element) {
                                        return element.getTextContent();
                                    }

                                }
                                );
                                __activityFilterBuilder.addPropertyValue("includeTypes", ___includeTypesBuilder.getBeanDefinition());
                            }
                        }
                        if (!parseObjectRef(__activityFilterChildElement, __activityFilterBuilder, "exclude-types", "excludeTypes")) {
                            BeanDefinitionBuilder ___excludeTypesBuilder = BeanDefinitionBuilder.rootBeanDefinition(ArrayOfActivityTypeExpressionHolder.class.getName());
                            Element ___excludeTypesChildElement = DomUtils.getChildElementByTagName(__activityFilterChildElement, "exclude-types");
                            if (___excludeTypesChildElement != null) {
                                parseListAndSetProperty(___excludeTypesChildElement, ___excludeTypesBuilder, "activityTypes", "activity-types", "activity-type", new ParseDelegate<String>() {


                                    public String parse(Element element) {
                                        return element.getTextContent();
                                    }

                                }
                                );
                                __activityFilterBuilder.addPropertyValue("excludeTypes", ___excludeTypesBuilder.getBeanDefinition());
                            }
                        }
                        // The filter holder is attached whenever the activity-filter element
                        // exists, even if no include or exclude entry was added to it.
                        _paramsGetLeadChangesBuilder.addPropertyValue("activityFilter", __activityFilterBuilder.getBeanDefinition());
                    }
                }
                // batchSize is read from the params child, not from the outer element, and the
                // params holder accepts it as a String or an Integer.
                parseProperty(_paramsGetLeadChangesBuilder, _paramsGetLeadChangesChildElement, "batchSize", "batchSize");
                bean.addPropertyValue("paramsGetLeadChanges", _paramsGetLeadChangesBuilder.getBeanDefinition());
            }
        }
        // These optional per-operation connection settings are read from attributes of the outer
        // element, independently of how the params argument was built.
        parseProperty(bean, element, "userId", "userId");
        parseProperty(bean, element, "key", "key");
        parseProperty(bean, element, "endpointUrl", "endpointUrl");
        parseProperty(bean, element, "connectionTimeout", "connectionTimeout");
        parseProperty(bean, element, "receiveTimeout", "receiveTimeout");
        // The definition is taken once so that the same object is adjusted, passed to
        // attachProcessorDefinition and returned.
        BeanDefinition definition = bean.getBeanDefinition();
        setNoRecurseOnDefinition(definition);
        attachProcessorDefinition(parserContext, definition);
        return definition;
    }

}
