package app;

import android.app.Application;

import app.binding.BaseBinder;

/**
 * The application base (despite its name): the app decides which binder fills the ad slot of the
 * home header. Its setup runs from attachBaseContext through support.ContextSetup.
 */
public abstract class BaseActivity extends Application {
    public abstract BaseBinder createBinder();
}
