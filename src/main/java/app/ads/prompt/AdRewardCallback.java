/*
 * Records a rewarded ad as shown once its reward is earned, then tells the listener.
 */
package app.ads.prompt;

import com.caldazo.ads.AdManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import reward.RewardEarnedListener;
import reward.RewardItem;

public final class AdRewardCallback implements RewardEarnedListener {
    public final String adName;
    /**
     * Ref.ObjectRef is a mutable box, so the unit id read here is whatever the box holds when the
     * reward arrives, not when this callback was built.
     */
    public final Ref.ObjectRef requestUnitId;
    public final AdDialogListener listener;

    public AdRewardCallback(String adName, Ref.ObjectRef rewardRequest, AdDialogListener adDialogListener) {
        this.adName = adName;
        this.requestUnitId = rewardRequest;
        this.listener = adDialogListener;
    }

    @Override
    public final void onRewardEarned(RewardItem rewardItem) {
        String adName = this.adName;
        Intrinsics.checkNotNullParameter(adName, "$adName");
        Ref.ObjectRef requestUnitId = this.requestUnitId;
        Intrinsics.checkNotNullParameter(requestUnitId, "$requestUnitId");
        AdDialogListener listener = this.listener;
        Intrinsics.checkNotNullParameter(listener, "$listener");
        AdManager adManager = AdManager.instance;
        // The show time is keyed by ad name but the show count by the boxed unit id. Both are
        // updated before the listener runs, so the listener already sees this show counted.
        AdManager.saveRewardShowTimeFor(adManager, adName);
        AdManager.incrementRewardShowCountFor(adManager, (String) requestUnitId.element);
        listener.onAdRewarded();
    }
}
