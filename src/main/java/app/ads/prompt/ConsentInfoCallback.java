/*
 * Receives the end of the consent form flow and passes it to AdConsentManager.showAdIfConsented.
 */
package app.ads.prompt;

import android.app.Activity;

import consent.ConsentError;
import consent.ConsentFormListener;

public final class ConsentInfoCallback implements ConsentFormListener {
    public final AdConsentManager manager;
    public final Activity activity;

    public ConsentInfoCallback(Activity activity, AdConsentManager adConsentManager) {
        this.manager = adConsentManager;
        this.activity = activity;
    }

    @Override
    public final void onFormResult(ConsentError consentError) {
        AdConsentManager.showAdIfConsented(this.manager, this.activity);
    }
}
