/*
 * Implementations must handle setNightMode arriving before onThemeChanged for a single switch.
 */
package themekit;

/**
 * Receives ThemeManager's callbacks: setNightMode when the mode is switched, then onThemeChanged
 * once the colours of the theme are cached.
 */
public interface ThemeChangeListener {
    void onThemeChanged();

    void setNightMode(boolean nightMode);
}
