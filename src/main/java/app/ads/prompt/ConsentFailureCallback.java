package app.ads.prompt;

import android.app.Activity;

import consent.ConsentError;

/**
 * Constructor takes the activity first, but the fields store the manager first. When the consent
 * information cannot be updated, ads are loaded with no consent check.
 */
public final class ConsentFailureCallback {
    public final AdConsentManager f$0;
    public final Activity f$1;

    public ConsentFailureCallback(Activity activity, AdConsentManager adConsentManager) {
        this.f$0 = adConsentManager;
        this.f$1 = activity;
    }

    public final void onConsentInfoUpdateFailure(ConsentError consentError) {
        AdConsentManager.showAd(this.f$0, this.f$1);
    }
}
