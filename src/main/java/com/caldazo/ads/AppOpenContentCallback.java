/*
 * Full-screen callback for the app-open ad that keeps AdManager's showing flag in step with the ad
 * and, on dismissal, starts the next load through AdManager.instance.
 */
package com.caldazo.ads;

import adsdk.FullScreenContentCallback;

public final class AppOpenContentCallback extends FullScreenContentCallback {
    AppOpenContentCallback() {
    }

    @Override
    public final void onAdDismissed() {
        // The ad and the showing flag are cleared before a new load starts, so no spent ad is
        // kept.
        AdManager.setAppOpenAd(null);
        AdManager.setOpenAdShowing(false);
        AdManager.loadOpenAdFor(AdManager.instance);
    }

    @Override
    public final void onAdShowed() {
        // The other override resets this flag to false.
        AdManager.setOpenAdShowing(true);
    }
}
