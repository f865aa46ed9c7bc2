package com.caldazo.ads;

import K0.k_2;

public final class RewardListener extends c1.b_2 {
  @Override
  public final void U(Object o) {
    c1.a_2 ad = (c1.a_2) o;
    // Caches the loaded ad. A failed load sets it to null.
    AdManager.setRewardedAd(ad);
  }

  RewardListener() {}

  @Override
  public final void I(k_2 adError) {
    AdManager.setRewardedAd(null);
  }
}
