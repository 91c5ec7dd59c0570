package org.mule.modules.marketo.adapters;

import org.mule.modules.marketo.DorderiaConnector;

/**
 * The connector as the adapters above it extend it.
 */
public class DorderiaConnectorCapabilitiesAdapter extends DorderiaConnector {
}
