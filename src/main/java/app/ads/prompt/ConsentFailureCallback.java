package app.ads.prompt;

import android.app.Activity;

import consent.ConsentError;

/**
 * Constructor takes the activity first, but the fields store the manager first. When the consent
 * information cannot be updated, ads are loaded with no consent check.
 */
public final class ConsentFailureCallback {
    public final AdConsentManager manager;
    public final Activity activity;

    public ConsentFailureCallback(Activity activity, AdConsentManager adConsentManager) {
        this.manager = adConsentManager;
        this.activity = activity;
    }

    public final void onConsentInfoUpdateFailure(ConsentError consentError) {
        AdConsentManager.showAd(this.manager, this.activity);
    }
}
