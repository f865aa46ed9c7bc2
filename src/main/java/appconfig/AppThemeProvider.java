/*
 * Supplies theme values through the ThemeProvider interface. Night mode is read from preferences
 * on every call. The theme name is cached by loadTheme. Each colour is looked up from a resource
 * on every call. The mode-dependent getters take the mode as an argument and pick the night or
 * light resource, so callers pass the mode they want, such as the result of isNightMode. Nothing
 * here caches colours, so a change in resources or preferences shows on the next call.
 */
package appconfig;

import android.content.Context;
import android.content.res.Configuration;

import app.util.PreferenceUtil;
import com.caldazo.whitenoise.relax.night.sleep.R;
import themekit.ThemeProvider;

/**
 * The app's theme: colours from the colour resources for light and night, night mode and theme
 * name from the preferences.
 */
public final class AppThemeProvider implements ThemeProvider {
    private final Context context;
    /**
     * Null until loadTheme runs; getThemeName returns it as it stands, so loadTheme must be called
     * before the name is read.
     */
    private String themeName;

    public AppThemeProvider(Context context) {
        this.context = context;
    }

    /**
     * KEY_NIGHT_MODE_BY_SYSTEM follows the system's dark setting; otherwise KEY_NIGHT_MODE decides.
     */
    @Override
    public boolean isNightMode() {
        if (PreferenceUtil.getBooleanPref("KEY_NIGHT_MODE_BY_SYSTEM")) {
            // The mask keeps only the night bits of uiMode, so other bits in that field, such as
            // the UI type, do not affect the comparison.
            return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
        }
        return PreferenceUtil.getBooleanPref("KEY_NIGHT_MODE");
    }

    @Override
    public void loadTheme() {
        themeName = PreferenceUtil.getThemeName();
    }

    @Override
    public String getThemeName() {
        return themeName;
    }

    @Override
    public int getAccentColor() {
        return color(R.color.theme_accent);
    }

    @Override
    public int getBgColor() {
        return color(R.color.theme_bg);
    }

    @Override
    public int getHighlightColor() {
        return color(R.color.theme_highlight);
    }

    @Override
    public int getIconColor(boolean nightMode) {
        return color(nightMode ? R.color.theme_icon_night : R.color.theme_icon_light);
    }

    @Override
    public int getTextColorSecondary(boolean nightMode) {
        return color(nightMode ? R.color.theme_text_secondary_night : R.color.theme_text_secondary_light);
    }

    @Override
    public int getToolbarColor(boolean nightMode) {
        return color(nightMode ? R.color.theme_toolbar_night : R.color.theme_toolbar_light);
    }

    @Override
    public int getTabColor(boolean nightMode) {
        return color(nightMode ? R.color.theme_tab_night : R.color.theme_tab_light);
    }

    @Override
    public int getDividerColor(boolean nightMode) {
        return color(nightMode ? R.color.theme_divider_night : R.color.theme_divider_light);
    }

    @Override
    public int getShadowColor(boolean nightMode) {
        return color(nightMode ? R.color.theme_shadow_night : R.color.theme_shadow_light);
    }

    /**
     * The colours are read per mode, so nothing else follows the mode here.
     */
    @Override
    public void applyMode(boolean nightMode) {
    }

    private int color(int id) {
        // A null theme is passed, so the colour comes from the resource alone, without any theme
        // attributes.
        return context.getResources().getColor(id, null);
    }
}
