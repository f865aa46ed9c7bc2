package app.ads.prompt;

import android.app.Activity;

import consentinfo.ConsentFormProvider;

/**
 * Captures the activity and consent manager; passed as the first callback of the consent request.
 * Once the consent information is updated, the form is shown if one is required, and its end
 * loads ads if consent allows them.
 */
public final class ConsentLoadCallback {
    public final Activity activity;
    public final AdConsentManager manager;

    public ConsentLoadCallback(Activity activity, AdConsentManager adConsentManager) {
        this.activity = activity;
        this.manager = adConsentManager;
    }

    public final void onConsentInfoUpdateSuccess() {
        ConsentFormProvider.loadAndShowConsentFormIfRequired(this.activity, new ConsentInfoCallback(this.activity, this.manager));
    }
}
