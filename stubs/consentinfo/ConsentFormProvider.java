package consentinfo;

import android.app.Activity;

import consent.ConsentFormListener;
import consent.form.ConsentController;
import consent.form.ConsentInfoUpdater;
import consent.form.ConsentStatusStore;

/**
 * Stand-in for the consent SDK's entry point (an outside service, not rebuilt here): one consent
 * controller for the process, and no consent form to show.
 */
public final class ConsentFormProvider {
    private static ConsentFormProvider instance;
    private final ConsentController controller;

    private ConsentFormProvider() {
        ConsentStatusStore store = new ConsentStatusStore();
        controller = new ConsentController(store, new ConsentInfoUpdater(store));
    }

    public static synchronized ConsentFormProvider get(Activity activity) {
        if (instance == null) {
            instance = new ConsentFormProvider();
        }
        return instance;
    }

    public ConsentController getController() {
        return controller;
    }

    /**
     * No form is required, so the listener is told at once that the form is done.
     */
    public static void loadAndShowConsentFormIfRequired(Activity activity, ConsentFormListener listener) {
        listener.onFormResult(null);
    }
}
