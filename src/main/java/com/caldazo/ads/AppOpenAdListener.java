package com.caldazo.ads;

import K0.k_2;

import java.util.Date;

public final class AppOpenAdListener extends M0.a_2 {
    @Override
    public final void U(Object o) {
        AdManager.setInterstitialAd((V0.a_2) o);
        // The load time is stored in epoch milliseconds next to the ad.
        AdManager.setInterstitialLoadTime(new Date().getTime());
    }

    AppOpenAdListener() {
    }

    @Override
    public final void I(k_2 error) {
        // A failed load clears the cached ad.
        AdManager.setInterstitialAd(null);
    }
}
