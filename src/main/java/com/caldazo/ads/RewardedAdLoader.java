package com.caldazo.ads;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.ads.prompt.AdDialogListener;
import app.ads.prompt.AdRewardCallback;
import app.ads.prompt.RewardDialogListener;

/**
 * Keeps the requester, activity and reward data needed to show a rewarded ad once it loads.
 */
public final class RewardedAdLoader extends c1.b_2 {
    final AdDialogListener adRequester;
    final Activity activity;
    final String rewardKey;
    final w2.e_2 rewardRef;

    @Override
    public final void U(Object o) {
        c1.a_2 ad = (c1.a_2) o;
        // The requester is told onDismissed before the ad is shown.
        this.adRequester.onDismissed();
        // The callback gets the reward key, the reference and the requester so it can report back
        // after the ad.
        AdRewardCallback adRewardCallback =
                new AdRewardCallback(this.rewardKey, this.rewardRef, this.adRequester);
        ad.c(this.activity, adRewardCallback);
    }

    RewardedAdLoader(RewardDialogListener rewardDialogListener, FragmentActivity activity, String rewardKey, w2.e_2 rewardRef) {
        super();
        this.adRequester = rewardDialogListener;
        this.activity = activity;
        this.rewardKey = rewardKey;
        this.rewardRef = rewardRef;
    }

    @Override
    public final void I(K0.k_2 error) {
        // A failed load sends the requester to onUpgradeRequested instead of showing an ad.
        this.adRequester.onUpgradeRequested();
    }
}
