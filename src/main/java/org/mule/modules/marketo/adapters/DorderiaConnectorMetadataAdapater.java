/*
 * Reports fixed identity strings for the module. Each getter returns one of the constants below
 * unchanged, so the runtime can read the module name, its version, the tooling build it declares
 * and the lowest runtime version it needs, on top of the capabilities inherited from the parent
 * adapter.
 */
package org.mule.modules.marketo.adapters;

import org.mule.api.MetadataAware;

public class DorderiaConnectorMetadataAdapater extends DorderiaConnectorCapabilitiesAdapter implements MetadataAware {

    private static final String MODULE_NAME = "Dorderia";
    private static final String MODULE_VERSION = "1.2.0";
    private static final String DEVKIT_VERSION = "3.5.0-bighorn";
    private static final String DEVKIT_BUILD = "3.5.0-bighorn.1779.dfc6b16";
    private static final String MIN_MULE_VERSION = "3.5";


    @Override
    public String getModuleName() {
        return MODULE_NAME;
    }

    @Override
    public String getModuleVersion() {
        return MODULE_VERSION;
    }

    @Override
    public String getDevkitVersion() {
        return DEVKIT_VERSION;
    }

    @Override
    public String getDevkitBuild() {
        return DEVKIT_BUILD;
    }

	public String getMinMuleVersion() {
		return MIN_MULE_VERSION;
	}
}
