package com.caldazo.ads;

import java.util.Date;

public final class FullScreenAdListener extends M0.a_2 {
    @Override
    public final void U(Object o) {
        // Stores the ad and its load time in epoch milliseconds. No failure handler is overridden
        // here.
        AdManager.setAppOpenAd((M0.b_2) o);
        AdManager.setOpenAdLoadTime(new Date().getTime());
    }

    FullScreenAdListener() {
    }
}
