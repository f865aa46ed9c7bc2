/*
 * Receives load results for a rewarded interstitial ad; a success only casts the result to
 * RewardedInterstitialAd, and a failure does nothing.
 */
package com.caldazo.ads;

import adsdk.AdError;
import adsdk.AdLoadCallback;
import rewardedinterstitial.RewardedInterstitialAd;

public final class RewardedAdListener extends AdLoadCallback {
    @Override
    public final void onAdLoaded(Object o) {
        RewardedInterstitialAd ad = (RewardedInterstitialAd) o;
    }

    RewardedAdListener() {
    }

    @Override
    public final void onAdFailedToLoad(AdError error) {
    }
}
