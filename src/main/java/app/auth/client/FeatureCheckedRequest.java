/*
 * A FeatureHolder that also carries the MixedController whose call ApiCallTask executes.
 */
package app.auth.client;

import common.FeatureInfo;

final class FeatureCheckedRequest extends FeatureHolder {
    final MixedController requestHolder;

    FeatureCheckedRequest(MixedController mixedController, FeatureInfo[] features, boolean autoResolving, int methodKey) {
        super(features, autoResolving, methodKey);
        this.requestHolder = mixedController;
    }
}
