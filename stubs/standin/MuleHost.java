/*
 * Loads a config through Spring and passes a payload through the processors of one flow in order,
 * with dynamic proxies answering for the event, message, context and expression manager.
 */
package standin;

import java.lang.reflect.*;
import java.util.List;

import org.mule.api.*;
import org.mule.api.context.MuleContextAware;
import org.mule.api.expression.ExpressionManager;
import org.mule.api.processor.MessageProcessor;
import org.springframework.beans.factory.config.BeanDefinition;
import org.springframework.beans.factory.support.RootBeanDefinition;
import org.springframework.beans.factory.xml.*;
import org.springframework.context.support.GenericApplicationContext;
import org.springframework.util.xml.DomUtils;
import org.w3c.dom.Element;

/**
 * Stand-in for the Mule 3.5 runtime: loads a Mule config, each flow a MuleHost holding its processors,
 * and sends a message through a flow, with proxies for what the processors call.
 */
public class MuleHost implements InvocationHandler {

    private GenericApplicationContext context;
    private Object payload;
    private List<MessageProcessor> messageProcessors;

    public void setMessageProcessors(List<MessageProcessor> messageProcessors) {
        this.messageProcessors = messageProcessors;
    }

    /**
     * Reads spring:beans as Spring does, and registers each other element under its name.
     */
    public static class DocumentReader extends DefaultBeanDefinitionDocumentReader {

        @Override
        protected void parseBeanDefinitions(Element root, BeanDefinitionParserDelegate delegate) {
            for (Element element : DomUtils.getChildElements(root)) {
                if (delegate.isDefaultNamespace(element)) {
                    super.parseBeanDefinitions(element, delegate);
                    continue;
                }
                BeanDefinition definition = new RootBeanDefinition(MuleHost.class);
                if (element.getLocalName().equals("flow")) {
                    for (Element processor : DomUtils.getChildElements(element)) {
                        delegate.parseCustomElement(processor, definition);
                    }
                } else {
                    definition = delegate.parseCustomElement(element);
                }
                getReaderContext().getRegistry().registerBeanDefinition(element.getAttribute("name"), definition);
            }
        }

    }

    public static Object run(String configFile, String flow, Object payload) throws Exception {
        GenericApplicationContext context = new GenericApplicationContext();
        XmlBeanDefinitionReader reader = new XmlBeanDefinitionReader(context);
        reader.setDocumentReaderClass(DocumentReader.class);
        reader.loadBeanDefinitions("file:" + configFile);
        context.refresh();
        for (MetadataAware module : context.getBeansOfType(MetadataAware.class).values()) {
            System.out.println(module.getModuleName() + " " + module.getModuleVersion() + ", DevKit " + module.getDevkitBuild());
        }
        MuleHost host = context.getBean(flow, MuleHost.class);
        host.context = context;
        host.payload = payload;
        MuleEvent event = host.proxy(MuleEvent.class);
        for (MessageProcessor processor : host.messageProcessors) {
            if (processor instanceof MuleContextAware) {
                ((MuleContextAware) processor).setMuleContext(host.proxy(MuleContext.class));
            }
            event = processor.process(event);
        }
        return event.getMessage().getPayload();
    }

    public static void main(String[] args) throws Exception {
        System.out.println(run(args[0], args[1], args.length > 2 ? args[2] : ""));
    }

    private <T> T proxy(Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, this));
    }

    /**
     * Unlike the Mule runtime, the proxies answer only the six method names below, and any other
     * call throws UnsupportedOperationException; evaluate handles only #[payload] and otherwise
     * looks up a bean by the name inside #[registry:...] or by the whole text.
     */
    public Object invoke(Object proxy, Method method, Object[] args) {
        switch (method.getName()) {
            case "getExpressionManager":
                return proxy(ExpressionManager.class);
            case "getMessage":
                return proxy(MuleMessage.class);
            case "getPayload":
                return payload;
            case "setPayload":
                payload = args[0];
                return null;
            case "isExpression":
                return ((String) args[0]).matches("#\\[.*]");
            case "evaluate":
                return args[0].equals("#[payload]") ? payload : context.getBean(((String) args[0]).replaceAll("#\\[registry:(.*)]", "$1"));
            default:
                throw new UnsupportedOperationException(method.toString());
        }
    }

}
