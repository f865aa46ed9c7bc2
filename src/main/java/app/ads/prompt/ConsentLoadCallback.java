package app.ads.prompt;

import android.app.Activity;

import consentinfo.ConsentFormProvider;

/**
 * Captures the activity and consent manager; passed as the first callback of the consent request.
 * Once the consent information is updated, the form is shown if one is required, and its end
 * loads ads if consent allows them.
 */
public final class ConsentLoadCallback {
    public final Activity f$0;
    public final AdConsentManager f$1;

    public ConsentLoadCallback(Activity activity, AdConsentManager adConsentManager) {
        this.f$0 = activity;
        this.f$1 = adConsentManager;
    }

    public final void onConsentInfoUpdateSuccess() {
        ConsentFormProvider.loadAndShowConsentFormIfRequired(this.f$0, new ConsentInfoCallback(this.f$0, this.f$1));
    }
}
