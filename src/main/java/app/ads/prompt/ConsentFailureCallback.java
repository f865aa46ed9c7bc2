package app.ads.prompt;

import android.app.Activity;

/**
 * Constructor takes the activity first, but the fields store the manager first.
 */
public final class ConsentFailureCallback {
    public final AdConsentManager f$0;
    public final Activity f$1;

    public ConsentFailureCallback(Activity activity, AdConsentManager adConsentManager) {
        this.f$0 = adConsentManager;
        this.f$1 = activity;
    }
}
