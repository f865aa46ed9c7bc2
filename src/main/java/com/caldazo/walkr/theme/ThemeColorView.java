package com.caldazo.walkr.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;

import styleable.ThemeStyleable;

import themekit.ThemeChangeListener;

import app.util.ThemeColors;

public class ThemeColorView extends View implements ThemeChangeListener {
    private int themeIndex;

    public ThemeColorView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        ThemeHolder.getInstance().addListener(this);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, ThemeStyleable.ThemeColorView);
        // If no index is given, the theme index defaults to 2. Every theme callback recomputes the
        // background from this index.
        themeIndex = obtainStyledAttributes.getInteger(0, 2);
        obtainStyledAttributes.recycle();
        setBackgroundColor(ThemeColors.colorForType(themeIndex, 0));
    }

    /**
     * A new index takes effect immediately.
     */
    public final void setThemeIndex(int i2) {
        themeIndex = i2;
        setBackgroundColor(ThemeColors.colorForType(themeIndex, 0));
    }

    @Override
    public final void onThemeChanged() {
        setBackgroundColor(ThemeColors.colorForType(themeIndex, 0));
    }

    @Override
    public final void setNightMode(boolean z) {
        setBackgroundColor(ThemeColors.colorForType(themeIndex, 0));
    }
}
