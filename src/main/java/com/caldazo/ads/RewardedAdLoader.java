/*
 * Loads a rewarded ad on demand for a reward prompt and shows it as soon as it arrives. The
 * requesting dialog listener is told the prompt is dismissed, then the ad is shown on the given
 * activity with an AdRewardCallback that carries the reward key, the shared reference holder and
 * the same listener.
 */
package com.caldazo.ads;

import adsdk.AdError;
import adsdk.AdLoadCallback;
import android.app.Activity;

import androidx.fragment.app.FragmentActivity;

import app.ads.prompt.AdDialogListener;
import app.ads.prompt.AdRewardCallback;
import app.ads.prompt.RewardDialogListener;
import kotlin.jvm.internal.Ref;
import rewarded.RewardedAdWrapper;

public final class RewardedAdLoader extends AdLoadCallback {
    final AdDialogListener adRequester;
    final Activity activity;
    final String rewardKey;
    /**
     * Kotlin mutable holder received from the caller and passed on, as the same instance, to
     * AdRewardCallback.
     */
    final Ref.ObjectRef rewardRef;

    @Override
    public final void onAdLoaded(Object o) {
        RewardedAdWrapper ad = (RewardedAdWrapper) o;
        this.adRequester.onDismissed();
        AdRewardCallback adRewardCallback =
                new AdRewardCallback(this.rewardKey, this.rewardRef, this.adRequester);
        ad.show(this.activity, adRewardCallback);
    }

    RewardedAdLoader(RewardDialogListener rewardDialogListener, FragmentActivity activity, String rewardKey, Ref.ObjectRef rewardRef) {
        super();
        this.adRequester = rewardDialogListener;
        this.activity = activity;
        this.rewardKey = rewardKey;
        this.rewardRef = rewardRef;
    }

    @Override
    public final void onAdFailedToLoad(AdError error) {
        // A failed load sends the requester to onAdUnavailable instead of showing an ad.
        this.adRequester.onAdUnavailable();
    }
}
