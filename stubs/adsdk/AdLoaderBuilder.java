package adsdk;

import android.content.Context;

/**
 * Stand-in for the ad SDK's native ad loader builder (an outside service, not rebuilt here).
 */
public final class AdLoaderBuilder {
    public AdLoaderBuilder(Context context, String unitId) {
    }

    public AdLoaderBuilder forNativeAd(NativeAdLoadedListener listener) {
        return this;
    }

    public AdLoaderBuilder withAdListener(AdListener listener) {
        return this;
    }

    public AdLoader build() {
        return new AdLoader();
    }
}
