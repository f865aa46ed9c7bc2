package app.ads.prompt;

import android.app.Activity;

/**
 * Captures the activity and consent manager; passed as the first callback of the consent request.
 */
public final class ConsentLoadCallback {
    public final Activity f$0;
    public final AdConsentManager f$1;

    public ConsentLoadCallback(Activity activity, AdConsentManager adConsentManager) {
        this.f$0 = activity;
        this.f$1 = adConsentManager;
    }
}
