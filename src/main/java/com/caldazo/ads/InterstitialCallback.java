package com.caldazo.ads;

import K0.j_2;

public final class InterstitialCallback extends j_2 {
    InterstitialCallback() {
    }

    @Override
    public final void F() {
        // The ad and the showing flag are cleared before a new load starts, so no spent ad is
        // kept.
        AdManager.setAppOpenAd(null);
        AdManager.setOpenAdShowing(false);
        AdManager.loadOpenAdFor(AdManager.instance);
    }

    @Override
    public final void l0() {
        // The other override resets this flag to false.
        AdManager.setOpenAdShowing(true);
    }
}
