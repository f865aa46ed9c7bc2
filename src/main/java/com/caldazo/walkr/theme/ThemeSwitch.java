/*
 * Colors a SwitchCompat's thumb and track from ThemeHolder and ThemeColors, with separate colors
 * for the checked and unchecked states. Both tint lists are rebuilt on construction and on every
 * theme or night-mode change.
 */
package com.caldazo.walkr.theme;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

import themekit.ThemeChangeListener;
import app.util.ThemeColors;

public class ThemeSwitch extends SwitchCompat implements ThemeChangeListener {

    public ThemeSwitch(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        ThemeHolder.getInstance().addListener(this);
        applyTints();
    }

    private void applyTints() {
        // The checked entry comes first because ColorStateList picks the first state set that
        // matches, and the empty set matches anything. The checked thumb is primary and the
        // unchecked thumb secondary; the checked track is accent and the unchecked track is theme
        // color 9.
        getThumbDrawable().setTintList(new ColorStateList(new int[][]{{android.R.attr.state_checked}, new int[]{}},
                new int[]{ThemeHolder.getInstance().getPrimaryColor(), ThemeHolder.getInstance().getSecondaryColor()}));
        getTrackDrawable().setTintList(new ColorStateList(new int[][]{{android.R.attr.state_checked}, new int[]{}},
                new int[]{ThemeHolder.getInstance().getAccentColor(), ThemeColors.colorForType(9, 0)}));
    }

    @Override
    public final void onThemeChanged() {
        applyTints();
    }

    @Override
    public final void setNightMode(boolean nightMode) {
        applyTints();
    }
}
