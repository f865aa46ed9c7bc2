/*
 * Abstract Application. Its subclass supplies, through createBinder, the binder that AdHelper
 * gives to the home header's ad slot.
 */
package app;

import android.app.Application;

import app.binding.BaseBinder;

/**
 * The application base: the app decides which binder fills the ad slot of the
 * home header. Its setup runs from attachBaseContext through support.ContextSetup.
 */
public abstract class BaseApplication extends Application {
    public abstract BaseBinder createBinder();
}
