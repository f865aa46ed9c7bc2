/*
 * Static access to the application Context, read from ThemeManager's singleton on every call.
 */
package app.core;

import android.content.Context;

import com.caldazo.walkr.theme.ThemeManager;

/**
 * The application context, the one ThemeManager holds since the app's start.
 */
public final class App {
    public static Context getContext() {
        return ThemeManager.getInstance().getContext();
    }
}
