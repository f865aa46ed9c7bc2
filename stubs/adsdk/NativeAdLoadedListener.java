package adsdk;

import nativead.NativeAd;

/**
 * Stand-in for the ad SDK's native-ad-loaded listener (an outside service, not rebuilt here). The
 * stand-in loader has no ad to give, so it is never called.
 */
public interface NativeAdLoadedListener {
    void onNativeAdLoaded(NativeAd nativeAd);
}
