/*
 * Load callback that stores the loaded interstitial in AdManager or clears it on failure. The
 * object given to onAdLoaded must be an InterstitialAdLoader, or the cast throws.
 */
package com.caldazo.ads;

import adsdk.AdError;
import adsdk.AdLoadCallback;

import interstitial.InterstitialAdLoader;

import java.util.Date;

public final class InterstitialLoadCallback extends AdLoadCallback {
    @Override
    public final void onAdLoaded(Object o) {
        AdManager.setInterstitialAd((InterstitialAdLoader) o);
        // The load time is stored in epoch milliseconds next to the ad.
        AdManager.setInterstitialLoadTime(new Date().getTime());
    }

    InterstitialLoadCallback() {
    }

    @Override
    public final void onAdFailedToLoad(AdError error) {
        // A failed load clears the cached ad.
        AdManager.setInterstitialAd(null);
    }
}
