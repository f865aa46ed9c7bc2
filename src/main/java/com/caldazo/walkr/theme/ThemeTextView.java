/*
 * A text view whose color follows the theme unless a custom color is given, and whose font is
 * chosen once at construction. The color comes from the theme table for its text style, which
 * defaults to 5. The view registers with the ThemeManager, so theme and night-mode changes recolor
 * it.
 */
package com.caldazo.walkr.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import themekit.ThemeChangeListener;
import app.util.ThemeColors;

public class ThemeTextView extends AppCompatTextView implements ThemeChangeListener {
    private int textStyle;
    private int customColor;
    private boolean useCustomFont;

    public ThemeTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        ThemeHolder.getInstance().addListener(this);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ThemeTextView);
        textStyle = typedArray.getInteger(R.styleable.ThemeTextView_tv_textStyle, 5);
        boolean themeFont = typedArray.getBoolean(R.styleable.ThemeTextView_tv_themeFont, true);
        useCustomFont = typedArray.getBoolean(R.styleable.ThemeTextView_tv_useCustomFont, false);
        int lineSpacing = typedArray.getDimensionPixelOffset(R.styleable.ThemeTextView_tv_lineSpacingExtra, 0);
        // -1024 marks that no custom color was set
        customColor = typedArray.getColor(R.styleable.ThemeTextView_tv_customColor, -1024);
        setTextColor(customColor == -1024 ? ThemeColors.colorForType(textStyle, 0) : customColor);
        setIncludeFontPadding(false);

        // Unless a custom font is requested, the theme font is used only if the manager was
        // already initialized and tv_themeFont is true. Otherwise the view gets bold system type
        // and keeps it, because later callbacks change only the color. Without explicit spacing,
        // the line height multiplier is 1.3.
        if (useCustomFont || (ThemeHolder.getInstance().isInitialized() && themeFont)) {
            String font = typedArray.getString(R.styleable.ThemeTextView_tv_fontPath);
            if (font == null) font = "fonts/marvel.ttf";
            setTypeface(ThemeColors.getTypeface(getContext(), font));
            if (lineSpacing != 0) {
                setLineSpacing(lineSpacing, 1.0f);
            } else {
                setLineSpacing(0, 1.3f);
            }
        } else {
            setTypeface(null, Typeface.BOLD);
            setLineSpacing(0, 1.0f);
        }

        typedArray.recycle();
    }

    @Override
    public final void onThemeChanged() {
        if (customColor == -1024) setTextColor(ThemeColors.colorForType(textStyle, 0));
    }

    @Override
    public final void setNightMode(boolean isNightMode) {
        if (customColor == -1024) setTextColor(ThemeColors.colorForType(textStyle, 0));
    }

    /**
     * Once a custom color is set, theme changes stop recoloring the view.
     */
    public final void setCustomColor(int color) {
        customColor = color;
        setTextColor(customColor);
    }

    /**
     * Recolors from the theme table even when a custom color is set, overriding that color until a
     * new custom color is applied.
     */
    public final void setTextStyle(int style) {
        textStyle = style;
        setTextColor(ThemeColors.colorForType(textStyle, 0));
    }
}
