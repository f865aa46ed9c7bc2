/*
 * Keeps the single ThemeManager, created when this class is first initialized and shared by every
 * caller of getInstance.
 */
package com.caldazo.walkr.theme;

import android.annotation.SuppressLint;

final class ThemeHolder {
    @SuppressLint({"CI_StaticFieldLeak", "StaticFieldLeak"})
    private static final ThemeManager instance = new ThemeManager();

    static ThemeManager getInstance() {
        return instance;
    }
}
