package app.ads.prompt;

import com.caldazo.ads.AdManager;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;
import reward.RewardEarnedListener;
import reward.RewardItem;

/**
 * On a reward, saves the show time for the ad name and raises the show count for the request's
 * unit, then tells the listener.
 */
public final class AdRewardCallback implements RewardEarnedListener {
    public final String f$0;
    public final Ref.ObjectRef f$1;
    public final AdDialogListener f$2;

    public AdRewardCallback(String str, Ref.ObjectRef rewardRequest, AdDialogListener adDialogListener) {
        this.f$0 = str;
        this.f$1 = rewardRequest;
        this.f$2 = adDialogListener;
    }

    @Override
    public final void onRewardEarned(RewardItem tlVar) {
        String adName = this.f$0;
        // Each captured value is checked at call time, so a null one fails here with its name.
        Intrinsics.checkNotNullParameter(adName, "$adName");
        Ref.ObjectRef requestUnitId = this.f$1;
        Intrinsics.checkNotNullParameter(requestUnitId, "$requestUnitId");
        AdDialogListener listener = this.f$2;
        Intrinsics.checkNotNullParameter(listener, "$listener");
        AdManager adManager = AdManager.instance;
        // The bookkeeping runs before the listener, so it is kept even if the listener throws.
        AdManager.saveRewardShowTimeFor(adManager, adName);
        AdManager.incrementRewardShowCountFor(adManager, (String) requestUnitId.element);
        listener.onAdRewarded();
    }
}
