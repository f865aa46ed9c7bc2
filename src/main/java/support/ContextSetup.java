/*
 * Sets up shared app state in order: the preferences first, because the theme is read from them,
 * then the theme, then the scene list.
 */
package support;

import android.content.Context;

import app.scene.SceneCatalog;
import app.util.PreferenceUtil;
import appconfig.AppThemeProvider;

import com.caldazo.walkr.theme.ThemeManager;

/**
 * The app's start, run as soon as the application has its base context: the preference store, the
 * theme from the stored preferences (this also makes the context known to App.getContext) and the
 * scene list.
 */
public final class ContextSetup {
    public static void attach(Context context) {
        PreferenceUtil.init(context);
        ThemeManager.getInstance().init(new AppThemeProvider(context), context);
        SceneCatalog.loadScenes();
    }
}
