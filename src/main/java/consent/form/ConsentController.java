/*
 * Decides whether ads may be requested from two things: a flag, set under a lock once
 * requestConsent has been called, and the consent status read from the status store.
 * requestConsent sets the flag and passes the activity, parameters and callbacks to the info
 * updater.
 */
package consent.form;

import android.app.Activity;

import app.ads.prompt.ConsentFailureCallback;
import app.ads.prompt.ConsentLoadCallback;
import consentapi.RequestParameters;
import consentapi.RequestParametersBuilder;

public final class ConsentController {
    private final ConsentStatusStore info;
    private final ConsentInfoUpdater infoUpdater;
    private final Object lock = new Object();
    private boolean requested = false;

    public ConsentController(ConsentStatusStore info, ConsentInfoUpdater infoUpdater) {
        new RequestParametersBuilder().build();
        this.info = info;
        this.infoUpdater = infoUpdater;
    }

    /**
     * Returns false until requestConsent has run at least once. After that it returns true only
     * for stored status codes 1 or 3.
     */
    public final boolean canRequestAds() {
        boolean requested;
        synchronized (lock) {
            requested = this.requested;
        }

        if (!requested) {
            return false;
        } else {
            int status = info.getConsentStatus();
            return status == 1 || status == 3;
        }
    }

    public final void requestConsent(Activity activity, RequestParameters params, ConsentLoadCallback callback, ConsentFailureCallback failureHandler) {
        synchronized (lock) {
            // The flag is set before the update is handed off, so canRequestAds can return true
            // while the update is still running or after it has failed, as long as the stored
            // status allows it.
            requested = true;
        }
        infoUpdater.requestUpdate(activity, params, callback, failureHandler);
    }
}
