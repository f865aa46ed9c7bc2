package appopen;

import adsdk.FullScreenContentCallback;
import android.app.Activity;

/**
 * Stand-in for the ad SDK's app-open ad (an outside service, not rebuilt here). The stand-in
 * loader never fills, so no instance is ever made.
 */
public final class AppOpenAdHolder {
    private AppOpenAdHolder() {
    }

    public void setContentCallback(FullScreenContentCallback callback) {
    }

    public void show(Activity activity) {
    }
}
