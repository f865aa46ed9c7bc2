package appopen;

import adsdk.AdError;
import adsdk.AdLoadCallback;
import adsdk.AdRequest;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's app-open ad load (an outside service, not rebuilt here): it has no ad
 * to give and answers "no fill" on the main thread.
 */
public final class AppOpenLoadTask implements Runnable {
    private final AdLoadCallback callback;

    public AppOpenLoadTask(Application application, String unitId, AdRequest request, int orientation, AdLoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        new Handler(Looper.getMainLooper()).post(() -> callback.onAdFailedToLoad(AdError.NO_FILL));
    }
}
