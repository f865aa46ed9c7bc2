/*
 * Runs the consent flow before an app-open ad is loaded. init gets the consent controller and
 * sends a consent request. On success, that request leads through the consent form to
 * showAdIfConsented; on failure, it leads to showAd. init also loads at once when the controller
 * already allows ads. loadAd initialises the ad manager with the application and sets up the open
 * ad only when a unit id has been set, so useDefaultAdUnit must run before a load for an ad to
 * appear.
 */
package app.ads.prompt;

import android.app.Activity;
import android.app.Application;

import com.caldazo.ads.AdManager;

import consentapi.RequestParameters;
import consentapi.RequestParametersBuilder;
import consent.form.ConsentController;
import consentinfo.ConsentFormProvider;
import kotlin.jvm.internal.Intrinsics;

public final class AdConsentManager {
    /**
     * Set by init. Each method that reads it throws an uninitialized-property exception if init
     * has not run.
     */
    private ConsentController consentInfo;
    /**
     * Null until useDefaultAdUnit runs. While it is null, loadAd still initialises the ad manager
     * but sets up no ad.
     */
    private String adUnitId;

    /**
     * Reached when the consent form flow ends. If the controller does not allow ad requests at
     * that point, nothing is loaded.
     */
    public static void showAdIfConsented(AdConsentManager adConsentManager, Activity activity) {
        Intrinsics.checkNotNullParameter(adConsentManager, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        ConsentController consentController = adConsentManager.consentInfo;
        if (consentController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInfo");
            throw null;
        }
        if (consentController.canRequestAds()) {
            adConsentManager.loadAd(activity);
        }
    }

    /**
     * Loads with no consent check at all.
     */
    public static void showAd(AdConsentManager adConsentManager, Activity activity) {
        Intrinsics.checkNotNullParameter(adConsentManager, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        adConsentManager.loadAd(activity);
    }

    public final void init(Activity activity) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        ConsentController controller = ConsentFormProvider.get(activity).getController();
        Intrinsics.checkNotNullExpressionValue(controller, "getConsentInformation(...)");
        // Stored before the request so that the callbacks and the later check can read it.
        this.consentInfo = controller;
        RequestParametersBuilder requestBuilder = new RequestParametersBuilder();
        requestBuilder.configure();
        RequestParameters request = requestBuilder.build();
        ConsentController consentController = this.consentInfo;
        if (consentController == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInfo");
            throw null;
        }
        // Either callback path may call loadAd, and so may the check below, so loadAd can run more
        // than once for a single init.
        consentController.requestConsent(activity, request, new ConsentLoadCallback(activity, this), new ConsentFailureCallback(activity, this));
        ConsentController consentController2 = this.consentInfo;
        if (consentController2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("consentInfo");
            throw null;
        }
        // Loads right away when the controller already allows ad requests, without waiting for the
        // callbacks.
        if (consentController2.canRequestAds()) {
            loadAd(activity);
        }
    }

    private final void loadAd(Activity activity) {
        AdManager adManager = AdManager.instance;
        Application application = activity.getApplication();
        Intrinsics.checkNotNullExpressionValue(application, "getApplication(...)");
        // Runs on every load, even when no unit id is set.
        AdManager.init(application);
        String unitId = this.adUnitId;
        if (unitId != null) {
            adManager.setupOpenAd(activity, unitId);
        }
    }

    public final void useDefaultAdUnit() {
        this.adUnitId = "ca-app-pub-0000000000000000/0000000000";
    }
}
