/*
 * Plain view filled with the ThemeColors color for its theme index, which is 2 unless set in XML
 * or through setThemeIndex. It registers with ThemeHolder, and each theme or night-mode change
 * re-reads the color for the same index.
 */
package com.caldazo.walkr.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import themekit.ThemeChangeListener;

import app.util.ThemeColors;

public class ThemeColorView extends View implements ThemeChangeListener {
    private int themeIndex;

    public ThemeColorView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        ThemeHolder.getInstance().addListener(this);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ThemeColorView);
        themeIndex = ta.getInteger(R.styleable.ThemeColorView_cv_themeIndex, 2);
        ta.recycle();
        setBackgroundColor(ThemeColors.colorForType(themeIndex, 0));
    }

    /**
     * Changing the index repaints at once, without waiting for a theme change.
     */
    public final void setThemeIndex(int index) {
        themeIndex = index;
        setBackgroundColor(ThemeColors.colorForType(themeIndex, 0));
    }

    @Override
    public final void onThemeChanged() {
        setBackgroundColor(ThemeColors.colorForType(themeIndex, 0));
    }

    @Override
    public final void setNightMode(boolean nightMode) {
        setBackgroundColor(ThemeColors.colorForType(themeIndex, 0));
    }
}
