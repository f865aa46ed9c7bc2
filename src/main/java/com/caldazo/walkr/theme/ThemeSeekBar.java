/*
 * Tints a SeekBar's progress drawable with the theme color chosen by colorIndex, or with a fixed
 * tint color when that attribute is set, and reapplies the tint on theme and night-mode changes.
 */
package com.caldazo.walkr.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSeekBar;

import themekit.ThemeChangeListener;
import app.util.ThemeColors;

public class ThemeSeekBar extends AppCompatSeekBar implements ThemeChangeListener {
    private int colorIndex;
    private int tintColor;

    public ThemeSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs, 2130903951);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ThemeSeekBar);
        colorIndex = ta.getInteger(R.styleable.ThemeSeekBar_sb_colorIndex, 2);
        tintColor = ta.getColor(R.styleable.ThemeSeekBar_sb_tintColor, -1024);
        ta.recycle();

        ThemeHolder.getInstance().addListener(this);
        applyTint();
    }

    private void applyTint() {
        // -1024 is the attribute default and means no fixed tint was given.
        int color = ThemeColors.colorForType(colorIndex, 0);
        if (tintColor != -1024) {
            color = tintColor;
        }
        // MULTIPLY scales each channel by the color, so white parts take the color exactly and
        // darker parts darken further; the thumb is not touched here.
        getProgressDrawable().setColorFilter(color, PorterDuff.Mode.MULTIPLY);
    }

    @Override
    public final void onThemeChanged() {
        applyTint();
    }

    @Override
    public final void setNightMode(boolean nightMode) {
        applyTint();
    }
}
