package com.caldazo.ads;

import K0.k_2;

public final class RewardedAdListener extends c1.b_2 {
    @Override
    public final void U(Object o) {
        // The cast throws ClassCastException for any other loaded type.
        d1.a_2 ad = (d1.a_2) o;
        AdManager manager = AdManager.instance;
    }

    RewardedAdListener() {
    }

    @Override
    public final void I(k_2 error) {
        AdManager manager = AdManager.instance;
    }
}
