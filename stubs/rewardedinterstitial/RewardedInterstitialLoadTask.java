package rewardedinterstitial;

import adsdk.AdError;
import adsdk.AdLoadCallback;
import adsdk.AdRequest;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's rewarded interstitial load (an outside service, not rebuilt here): it
 * has no ad to give and answers "no fill" on the main thread.
 */
public final class RewardedInterstitialLoadTask implements Runnable {
    private final AdLoadCallback callback;

    public RewardedInterstitialLoadTask(Context context, String unitId, AdRequest request, AdLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(AdError.NO_FILL));
    }
}
