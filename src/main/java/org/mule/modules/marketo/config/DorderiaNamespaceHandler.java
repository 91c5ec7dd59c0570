/*
 * Maps each XML element name of this module's namespace to the Spring parser that turns that
 * element into a bean definition. Spring calls init before any element of the namespace is parsed,
 * then hands every element to the parser registered under its local name. An element whose name
 * has no entry here therefore cannot be parsed. The "config" entry handles the configuration
 * element, and each other entry maps one element to its own parser instance.
 */
package org.mule.modules.marketo.config;

import org.springframework.beans.factory.xml.NamespaceHandlerSupport;

public class DorderiaNamespaceHandler
    extends NamespaceHandlerSupport
{


    /**
     * Names are matched exactly, so each string must equal the element name used in the schema and
     * in configuration files. The registrations do not depend on each other, so their order does
     * not matter, but a name registered twice would keep only the later parser.
     */
    public void init() {
        registerBeanDefinitionParser("config", new DorderiaConnectorConfigDefinitionParser());
        registerBeanDefinitionParser("get-lead", new GetLeadDefinitionParser());
        registerBeanDefinitionParser("list-operation", new ListOperationDefinitionParser());
        registerBeanDefinitionParser("sync-mobjects", new SyncMObjectsDefinitionParser());
        registerBeanDefinitionParser("query", new QueryDefinitionParser());
        registerBeanDefinitionParser("get-mobjects", new GetMObjectsDefinitionParser());
        registerBeanDefinitionParser("list-mobjects", new ListMObjectsDefinitionParser());
        registerBeanDefinitionParser("delete-mobjects", new DeleteMObjectsDefinitionParser());
        registerBeanDefinitionParser("sync-multiple-leads", new SyncMultipleLeadsDefinitionParser());
        registerBeanDefinitionParser("sync-multiple-leads-from-list", new SyncMultipleLeadsFromListDefinitionParser());
        registerBeanDefinitionParser("sync-lead", new SyncLeadDefinitionParser());
        registerBeanDefinitionParser("get-lead-changes", new GetLeadChangesDefinitionParser());
        registerBeanDefinitionParser("merge-leads", new MergeLeadsDefinitionParser());
        registerBeanDefinitionParser("request-campaign", new RequestCampaignDefinitionParser());
        registerBeanDefinitionParser("get-multiple-leads", new GetMultipleLeadsDefinitionParser());
        registerBeanDefinitionParser("get-campaigns-for-source", new GetCampaignsForSourceDefinitionParser());
        registerBeanDefinitionParser("get-lead-activity", new GetLeadActivityDefinitionParser());
        registerBeanDefinitionParser("get-import-to-list-status", new GetImportToListStatusDefinitionParser());
        registerBeanDefinitionParser("schedule-campaign", new ScheduleCampaignDefinitionParser());
        registerBeanDefinitionParser("sync-custom-objects", new SyncCustomObjectsDefinitionParser());
        registerBeanDefinitionParser("import-to-list", new ImportToListDefinitionParser());
        registerBeanDefinitionParser("get-custom-objects", new GetCustomObjectsDefinitionParser());
        registerBeanDefinitionParser("describe-mobjects", new DescribeMObjectDefinitionParser());
        registerBeanDefinitionParser("delete-custom-objects", new DeleteCustomObjectsDefinitionParser());
    }

}
