/*
 * Keeps the most recent form data given by setForm and builds form components from it. loadForm
 * preloads a form on the main handler and keeps it once loading succeeds. showForm builds and
 * loads a new form on the main thread and reports the result through the caller's callbacks.
 */
package consent.form;

import android.util.Log;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class ConsentFormLoader {
    private final InstanceSource builderSource;
    private final Executor executor;
    /**
     * Holds the ConsentFormData last passed to setForm, or null until then. Both loadForm and
     * showForm bail out while it is null.
     */
    private final AtomicReference formRef = new AtomicReference();
    /**
     * Receives the form that loadForm preloads, and is set only when that load succeeds.
     */
    private final AtomicReference consentFormRef = new AtomicReference();

    ConsentFormLoader(InstanceSource builderSource, Executor executor) {
        this.builderSource = builderSource;
        this.executor = executor;
    }

    /**
     * Logs and returns if no form data has been set. Otherwise the component is built on the
     * calling thread, while the load itself is posted to the main handler. A failed preload is
     * only logged, through FormLoadErrorLogger.
     */
    public final void loadForm() {
        ConsentFormData formData = (ConsentFormData) this.formRef.get();
        if (formData == null) {
            Log.e("UserMessagingPlatform", "Failed to load and cache a form due to null consent form resources.");
            return;
        }
        FormComponentBuilder builder = (FormComponentBuilder) this.builderSource.create();
        builder.setFormData(formData);
        ListController consentForm = ((FormComponent) builder.build()).getForm();
        // The form is marked as a cache load before the load is posted, so the flag is already set
        // by the time the load starts.
        consentForm.loadedForCache = true;
        // The loaded form is cached so a later request can reuse it.
        ThreadUtils.mainHandler.post(() -> {
            AtomicReference consentFormRef = this.consentFormRef;
            consentForm.load(form -> consentFormRef.set(form), FormLoadErrorLogger.INSTANCE);
        });
    }

    public final void setForm(ConsentFormData formData) {
        this.formRef.set(formData);
    }

    /**
     * Must be called on the main thread. Each call builds a new component from the current form
     * data and does not use the form cached by loadForm. With no form data set, the failure
     * callback is called right away with an error of code 3.
     */
    public final void showForm(FormLoadSuccessCallback successCallback, FormLoadFailureCallback failureCallback) {
        ThreadUtils.checkMainThread();

        ConsentFormData formData = (ConsentFormData) this.formRef.get();
        if (formData != null) {
            FormComponentBuilder builder = (FormComponentBuilder) this.builderSource.create();
            builder.setFormData(formData);
            ((FormComponent) builder.build()).getForm().load(successCallback, failureCallback);
        } else {
            failureCallback.onConsentFormLoadFailure(new ConsentException("No available form can be built.", 3).toFormError());
        }
    }
}
