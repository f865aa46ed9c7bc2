package interstitial;

import adsdk.AdError;
import adsdk.AdLoadCallback;
import adsdk.AdRequest;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's interstitial ad (an outside service, not rebuilt here): a load has no
 * ad to give and answers "no fill" on the main thread, so no instance is ever made.
 */
public final class InterstitialAdLoader {
    private InterstitialAdLoader() {
    }

    public static void load(Context context, String unitId, AdRequest request, AdLoadCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(AdError.NO_FILL));
    }
}
