/*
 * Gives a RelativeLayout a solid background color that ThemeColors resolves from the start color,
 * end color and gradient type attributes, with -1024 standing for an absent color. The color is
 * recomputed from the stored attributes on construction and on each theme or night-mode change, so
 * the layout follows the current theme.
 */
package com.caldazo.walkr.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import themekit.ThemeChangeListener;
import app.util.ThemeColors;

public class ThemeRelativeLayout extends RelativeLayout implements ThemeChangeListener {
    private int gradientType;
    private int startColor;
    private int endColor;

    public ThemeRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ThemeRelativeLayout);
        gradientType = ta.getInteger(R.styleable.ThemeRelativeLayout_bg_gradientType, 0);
        startColor = ta.getColor(R.styleable.ThemeRelativeLayout_bg_startColor, -1024);
        endColor = ta.getColor(R.styleable.ThemeRelativeLayout_bg_endColor, -1024);
        ta.recycle();

        ThemeHolder.getInstance().addListener(this);
        this.setBackgroundColor(ThemeColors.resolveColor(startColor, endColor, gradientType, 0));
    }

    @Override
    public final void onThemeChanged() {
        this.setBackgroundColor(ThemeColors.resolveColor(startColor, endColor, gradientType, 0));
    }

    @Override
    public final void setNightMode(boolean nightMode) {
        // The flag itself is not read; ThemeColors supplies the current color.
        this.setBackgroundColor(ThemeColors.resolveColor(startColor, endColor, gradientType, 0));
    }
}
