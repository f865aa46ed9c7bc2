/*
 * A single shared listener that reacts to a form load failure by logging the error message; the
 * private constructor means INSTANCE is the only instance.
 */
package consent.form;

import android.util.Log;

import consentapi.ConsentFormError;
import consentapi.FormLoadFailureListener;

public final class FormLoadErrorLogger implements FormLoadFailureListener {
    public static final FormLoadErrorLogger INSTANCE = new FormLoadErrorLogger();

    private FormLoadErrorLogger() {
    }

    @Override
    public final void onConsentFormLoadFailure(ConsentFormError formError) {
        Log.e("UserMessagingPlatform", "Failed to load and cache a form, error=" + formError.getMessage());
    }
}
