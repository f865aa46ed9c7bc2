/*
 * Eager singleton whose createBinder asks the running Application for a new binder on every call.
 */
package app.base;

import app.BaseApplication;
import app.binding.BaseBinder;
import app.core.App;

/**
 * Gives the home header the binder of its ad slot, the one the Application chooses.
 */
public final class AdHelper {
    private static final AdHelper INSTANCE = new AdHelper();

    private AdHelper() {
    }

    public static AdHelper getInstance() {
        return INSTANCE;
    }

    public BaseBinder createBinder() {
        // The cast throws ClassCastException if the application class does not extend
        // BaseApplication.
        return ((BaseApplication) App.getContext().getApplicationContext()).createBinder();
    }
}
