package consent.form;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import app.ads.prompt.ConsentFailureCallback;
import app.ads.prompt.ConsentLoadCallback;
import consentapi.RequestParameters;

/**
 * Stand-in for the consent SDK's consent-information update (an outside service, not rebuilt
 * here): a service with no form to ask answers on the main thread that consent is not required,
 * through the app's success callback.
 */
public final class ConsentInfoUpdater {
    private final ConsentStatusStore store;

    public ConsentInfoUpdater(ConsentStatusStore store) {
        this.store = store;
    }

    public void requestUpdate(Activity activity, RequestParameters params, ConsentLoadCallback callback, ConsentFailureCallback failureHandler) {
        new Handler(Looper.getMainLooper()).post(() -> {
            store.setConsentStatus(1);
            callback.onConsentInfoUpdateSuccess();
        });
    }
}
