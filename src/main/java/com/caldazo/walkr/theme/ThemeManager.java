/*
 * Caches the app's current theme colors and night-mode flag, read from a ThemeProvider, and tells
 * registered views when they change. init must run first: it stores the provider and context,
 * takes the theme name from preferences and the night flag from the provider, loads the theme and
 * fills the color fields. switchTheme later re-reads the provider and notifies listeners in two
 * passes. The getters only return cached fields, which hold zero or null before init.
 */
package com.caldazo.walkr.theme;

import android.content.Context;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import appconfig.AppThemeProvider;
import themekit.ThemeChangeListener;
import themekit.ThemeProvider;
import app.util.PreferenceUtil;

public final class ThemeManager {
    private boolean initialized;
    private Context context;
    private String themeName;
    private ThemeProvider provider;
    /**
     * Listeners are held weakly, so registered views are not kept alive by the manager. Cleared
     * entries are skipped but stay in the list, and a listener added twice is notified twice.
     */
    private ArrayList<WeakReference<ThemeChangeListener>> listeners = new ArrayList();

    private int accentColor;

    private int highlightColor;

    private int shadowColor;

    private int iconColor;

    private int bgColor;

    private int dividerColor;

    private int textColorSecondary;

    private int toolbarColor;

    private int tabColor;

    private boolean nightMode;

    ThemeManager() {
    }

    public final void init(AppThemeProvider themeProvider, Context context) {
        this.provider = themeProvider;
        this.context = context;
        this.themeName = PreferenceUtil.getThemeName();
        this.nightMode = themeProvider.isNightMode();
        this.provider.loadTheme();
        this.initialized = true;
        // applyTheme reads every color from the provider, so it must come after the provider is
        // stored and its theme loaded.
        this.applyTheme(themeName, nightMode);
    }

    public final void switchTheme() {
        // Colors are applied for the new night flag under the current name, and every live
        // listener gets setNightMode. The theme is then applied again with the provider's name and
        // the flag just stored, and only after that do listeners get onThemeChanged, so their
        // reads see the final values. Callbacks must not call addListener, because the for-each
        // loop would throw ConcurrentModificationException.
        boolean isNightMode = provider.isNightMode();
        applyTheme(themeName, isNightMode);
        for (WeakReference<ThemeChangeListener> ref : listeners) {
            ThemeChangeListener listener = ref.get();
            if (listener != null) listener.setNightMode(isNightMode);
        }
        this.applyTheme(this.provider.getThemeName(), this.nightMode);
        for (WeakReference<ThemeChangeListener> ref : listeners) {
            ThemeChangeListener listener = ref.get();
            if (listener != null) listener.onThemeChanged();
        }
    }

    public static ThemeManager getInstance() {
        return ThemeHolder.getInstance();
    }

    /**
     * The theme name is only recorded and every color comes from the provider; accent, background
     * and highlight are read without the night flag, the rest for the given flag.
     */
    private void applyTheme(String theme, boolean isNightMode) {
        this.nightMode = isNightMode;
        this.themeName = theme;
        this.accentColor = this.provider.getAccentColor();
        this.bgColor = this.provider.getBgColor();
        this.highlightColor = this.provider.getHighlightColor();
        this.iconColor = this.provider.getIconColor(isNightMode);
        this.textColorSecondary = this.provider.getTextColorSecondary(isNightMode);
        this.toolbarColor = this.provider.getToolbarColor(isNightMode);
        this.tabColor = this.provider.getTabColor(isNightMode);
        this.dividerColor = this.provider.getDividerColor(isNightMode);
        this.shadowColor = this.provider.getShadowColor(isNightMode);
        this.provider.applyMode(isNightMode);
    }

    public final void addListener(ThemeChangeListener listener) {
        this.listeners.add(new WeakReference(listener));
    }

    public final Context getContext() {
        return context;
    }

    public final int getIconColor() {
        return iconColor;
    }

    public final int getTextColorSecondary() {
        return textColorSecondary;
    }

    public final int getShadowColor() {
        return shadowColor;
    }

    public final int getToolbarColor() {
        return toolbarColor;
    }

    public final int getDividerColor() {
        return dividerColor;
    }

    public final int getTabColor() {
        return tabColor;
    }

    public final String getThemeName() {
        return themeName;
    }

    public final int getAccentColor() {
        return accentColor;
    }

    public final int getHighlightColor() {
        return highlightColor;
    }

    public final int getBgColor() {
        return bgColor;
    }

    /**
     * getPrimaryColor, getSecondaryColor, getThemeColor and getBackgroundColor return the same
     * fields as the accent, secondary-text, icon and background getters.
     */
    public final int getPrimaryColor() {
        return accentColor;
    }

    public final int getSecondaryColor() {
        return textColorSecondary;
    }

    public final int getThemeColor() {
        return iconColor;
    }

    public final int getBackgroundColor() {
        return bgColor;
    }

    public final boolean isNightMode() {
        return this.nightMode;
    }

    public final boolean isInitialized() {
        return this.initialized;
    }
}
