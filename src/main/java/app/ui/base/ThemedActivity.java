/*
 * Base activity that colors the status and navigation bars from ThemeManager and reapplies them
 * when the theme or night mode changes. In night mode applyThemeStyle clears the light-bar flags
 * and uses the subclass colors. In day mode it sets the light navigation flag where supported, and
 * it uses the accent color where that flag or light status mode is not applied.
 */
package app.ui.base;

import themekit.ThemeChangeListener;
import app.util.StatusBarUtil;
import app.systembar.NavigationBarUtil;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.caldazo.walkr.theme.ThemeManager;

public abstract class ThemedActivity extends FragmentActivity implements ThemeChangeListener {
    public final void applyThemeStyle() {
        int darkThemeColor;
        boolean lightNavigation = false;
        if (ThemeManager.getInstance().isNightMode()) {
            // In night mode, this clears the light navigation flag that the light branch sets on SDK
            // 27 and up.
            if (Build.VERSION.SDK_INT >= 27) {
                getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            }
            // getLightThemeColor feeds the navigation bar and getDarkThemeColor the status bar;
            // subclasses override these to retint the bars.
            int lightThemeColor = getLightThemeColor();
            NavigationBarUtil.setColor(this, lightThemeColor);
            if (Build.VERSION.SDK_INT >= 23) {
                getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            }
            darkThemeColor = getDarkThemeColor();
        } else {
            if (Build.VERSION.SDK_INT >= 27) {
                getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
                lightNavigation = true;
            }
            // Below SDK 27 the light navigation flag is not set, so the navigation bar takes the
            // accent color instead of the subclass color.
            int navigationBarColor = lightNavigation ? getLightThemeColor() : ThemeManager.getInstance().getAccentColor();
            NavigationBarUtil.setColor(this, navigationBarColor);
            // When StatusBarUtil.setLightMode returns false, the status bar also falls back to the
            // accent color.
            if (StatusBarUtil.setLightMode(this)) {
                darkThemeColor = getDarkThemeColor();
            } else {
                darkThemeColor = ThemeManager.getInstance().getAccentColor();
            }
        }
        StatusBarUtil.setColor(this, darkThemeColor);
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers for theme callbacks before the first styling pass.
        ThemeManager.getInstance().addListener(this);
        applyThemeStyle();
    }

    @Override
    public final void onThemeChanged() {
        applyThemeStyle();
    }

    @Override
    public final void setNightMode(boolean nightMode) {
        applyThemeStyle();
    }

    public int getLightThemeColor() {
        return ThemeManager.getInstance().getTextColorSecondary();
    }

    public int getDarkThemeColor() {
        return ThemeManager.getInstance().getTextColorSecondary();
    }
}
