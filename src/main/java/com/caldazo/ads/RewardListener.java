/*
 * Keeps AdManager's rewarded ad in step with the latest load: a success stores the loaded ad, and
 * a failure clears it to null.
 */
package com.caldazo.ads;

import adsdk.AdError;
import adsdk.AdLoadCallback;
import rewarded.RewardedAdWrapper;

public final class RewardListener extends AdLoadCallback {
  @Override
  public final void onAdLoaded(Object o) {
    RewardedAdWrapper ad = (RewardedAdWrapper) o;
    AdManager.setRewardedAd(ad);
  }

  RewardListener() {}

  @Override
  public final void onAdFailedToLoad(AdError adError) {
    AdManager.setRewardedAd(null);
  }
}
