package app.ads.prompt;

import android.app.Activity;

import consent.ConsentError;
import consent.ConsentFormListener;

/**
 * When the consent form finishes, loads ads if consent now allows it; the error argument is not
 * read.
 */
public final class ConsentInfoCallback implements ConsentFormListener {
    public final AdConsentManager f$0;
    public final Activity f$1;

    public ConsentInfoCallback(Activity activity, AdConsentManager adConsentManager) {
        this.f$0 = adConsentManager;
        this.f$1 = activity;
    }

    @Override
    public final void onFormResult(ConsentError consentError) {
        AdConsentManager.showAdIfConsented(this.f$0, this.f$1);
    }
}
