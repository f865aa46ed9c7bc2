/*
 * Getters that take nightMode return the light or dark variant of a colour, and the others do not
 * depend on the mode; colours are returned as ints.
 */
package themekit;

/**
 * Supplies ThemeManager with the theme name, the night mode and the colours of the theme.
 */
public interface ThemeProvider {
    boolean isNightMode();

    void loadTheme();

    String getThemeName();

    int getAccentColor();

    int getBgColor();

    int getHighlightColor();

    int getIconColor(boolean nightMode);

    int getTextColorSecondary(boolean nightMode);

    int getToolbarColor(boolean nightMode);

    int getTabColor(boolean nightMode);

    int getDividerColor(boolean nightMode);

    int getShadowColor(boolean nightMode);

    void applyMode(boolean nightMode);
}
