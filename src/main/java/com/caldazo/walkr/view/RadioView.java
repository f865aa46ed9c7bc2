/*
 * Registers itself with ThemeManager on construction and recolours at once, then recolours again
 * on each theme change or night-mode change. setNightMode ignores its argument and reuses
 * onThemeChanged.
 */
package com.caldazo.walkr.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;
import android.widget.RadioButton;

import app.util.ThemeColors;
import com.caldazo.walkr.theme.ThemeManager;
import themekit.ThemeChangeListener;

/**
 * A radio button whose group is a RadioViewGroup instead of its parent layout. Its text takes the
 * theme's text colour (style 5, as ThemeTextView's), its button the accent when checked and the
 * secondary text colour when not, and both follow theme changes.
 */
public class RadioView extends RadioButton implements ThemeChangeListener {
    public RadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ThemeManager.getInstance().addListener(this);
        onThemeChanged();
    }

    @Override
    public final void onThemeChanged() {
        setTextColor(ThemeColors.colorForType(5, 0));
        // The state_checked entry is matched first, and the empty set matches every other state,
        // so order decides: a checked button gets type 2 and any other state gets type 1.
        setButtonTintList(new ColorStateList(new int[][]{{android.R.attr.state_checked}, {}},
                new int[]{ThemeColors.colorForType(2, 0), ThemeColors.colorForType(1, 0)}));
    }

    @Override
    public final void setNightMode(boolean nightMode) {
        onThemeChanged();
    }
}
