/*
 * Holds the application, storage and consent status store that a form request needs, and exposes
 * them through static accessors. createForm picks the debug settings for the request and then runs
 * the form request synchronously.
 */
package consent.form;

import android.app.Activity;
import android.app.Application;

import consentapi.DebugSettings;
import consentapi.DebugSettingsBuilder;
import consentapi.RequestParameters;

final class ConsentDialogBuilder {
    private final Application application;
    private final BannerRequest storage;
    private final ConsentStatusStore consentInfo;

    ConsentDialogBuilder(Application application, BannerRequest storage, ConsentStatusStore consentInfo) {
        this.application = application;
        this.storage = storage;
        this.consentInfo = consentInfo;
    }

    static Application getApplication(ConsentDialogBuilder builder) {
        return builder.application;
    }

    static BannerRequest getStorage(ConsentDialogBuilder builder) {
        return builder.storage;
    }

    static ConsentStatusStore getConsentInfo(ConsentDialogBuilder builder) {
        return builder.consentInfo;
    }

    /**
     * Uses the request's own debug settings when it has them, and otherwise default settings built
     * from the application. The result comes directly from FormRequest.execute, which can throw
     * ConsentException.
     */
    final FormRequestResult createForm(Activity activity, RequestParameters params) throws ConsentException {
        DebugSettings config = params.getDebugSettings();
        if (config == null) {
            config = new DebugSettingsBuilder(application).build();
        }

        return FormRequest.execute(new FormRequest(this, activity, config, params));
    }
}
