/*
 * Base for API calls that report, for a given client entry, which features they need and whether
 * missing ones should be resolved automatically.
 */
package app.auth.client;

import common.FeatureInfo;

public abstract class FeatureCheckedCall extends BaseApiCall {
    public FeatureCheckedCall(int callType) {
        super(callType);
    }

    public abstract boolean requiresFeatureResolution(ClientEntry clientEntry);

    public abstract FeatureInfo[] getRequiredFeatures(ClientEntry clientEntry);
}
