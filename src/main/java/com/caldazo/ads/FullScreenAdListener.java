/*
 * Handles a finished app-open ad load by storing the ad in AdManager together with the current
 * time in epoch milliseconds.
 */
package com.caldazo.ads;

import adsdk.AdLoadCallback;
import appopen.AppOpenAdHolder;

import java.util.Date;

public final class FullScreenAdListener extends AdLoadCallback {
    @Override
    public final void onAdLoaded(Object o) {
        AdManager.setAppOpenAd((AppOpenAdHolder) o);
        AdManager.setOpenAdLoadTime(new Date().getTime());
    }

    FullScreenAdListener() {
    }
}
