/*
 * Single-line edit text styled through ThemeHolder and ThemeColors. The text color comes from its
 * theme index, which is 5 unless set, and the hint color from the divider color. The font is
 * loaded from an asset path when the theme is ready. The view registers with ThemeHolder and
 * recolors its text on theme or night-mode changes, but the hint color and font are set only once,
 * in the constructor.
 */
package com.caldazo.walkr.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

import ui.EditorActionListener;
import themekit.ThemeChangeListener;

import app.util.ThemeColors;

public class ThemeEditText extends AppCompatEditText implements ThemeChangeListener {
    public static final int DEFAULT_VALUE;
    private int themeIndex;

    static {
        DEFAULT_VALUE = 0;
    }

    public ThemeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);

        // The text is kept to one line and ellipsized at the end.
        setImeOptions(EditorInfo.IME_ACTION_DONE);
        setGravity(Gravity.CENTER_VERTICAL);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);

        ThemeHolder.getInstance().addListener(this);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ThemeEditText);
        themeIndex = a.getInteger(R.styleable.ThemeEditText_et_themeIndex, 5);
        boolean loadFont = a.getBoolean(R.styleable.ThemeEditText_et_loadFont, true);

        setTextColor(ThemeColors.colorForType(themeIndex, 0));
        setHintTextColor(ThemeHolder.getInstance().getDividerColor());

        // A custom font loads only when ThemeHolder is initialized and et_loadFont is true, which
        // is the default; otherwise the default typeface is used in bold. With no et_fontPath, the
        // asset fonts/marvel.ttf is used.
        if (ThemeHolder.getInstance().isInitialized() && loadFont) {
            String fontPath = a.getString(R.styleable.ThemeEditText_et_fontPath);
            if (fontPath == null) {
                fontPath = "fonts/marvel.ttf";
            }
            setTypeface(ThemeColors.getTypeface(context, fontPath));
        } else {
            setTypeface(null, Typeface.BOLD);
        }

        setIncludeFontPadding(false);
        // Recycling comes after the font path has been read, because the typed array must not be
        // used after recycle.
        a.recycle();

        setOnEditorActionListener(new EditorActionListener(this));
    }

    @Override
    public final void onThemeChanged() {
        setTextColor(ThemeColors.colorForType(themeIndex, 0));
    }

    @Override
    public final void setNightMode(boolean nightMode) {
        setTextColor(ThemeColors.colorForType(themeIndex, 0));
    }
}
