package rewarded;

import adsdk.AdError;
import adsdk.AdLoadCallback;
import adsdk.AdRequest;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import reward.RewardEarnedListener;

/**
 * Stand-in for the ad SDK's rewarded ad (an outside service, not rebuilt here): a load has no ad
 * to give and answers "no fill" on the main thread, so no ad is shown and no reward is earned.
 */
public final class RewardedAdWrapper {
    private RewardedAdWrapper() {
    }

    public static void load(Context context, String unitId, AdRequest request, AdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(AdError.NO_FILL));
    }

    public String getAdUnitId() {
        return null;
    }

    public void show(Activity activity, RewardEarnedListener listener) {
    }
}
