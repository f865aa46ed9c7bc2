/*
 * Lays out a string as two side-by-side text views, with the first character in one and the rest
 * in the other, so the first letter can carry its own color or style. Text, size and color come
 * from XML attributes, and setTextRes later swaps in a string resource.
 */
package com.caldazo.walkr.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.widget.LinearLayout;

public class ThemeIndexTextView extends LinearLayout {
    private int textSize;
    private int textColor;
    private String text;
    private ThemeTextView firstLetterView;
    private ThemeTextView restView;

    public ThemeIndexTextView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        setOrientation(HORIZONTAL);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ThemeIndexTextView);
        text = ta.getString(R.styleable.ThemeIndexTextView_itv_text);
        textSize = ta.getDimensionPixelSize(R.styleable.ThemeIndexTextView_itv_textSize,
                context.getResources().getDimensionPixelSize(2131100327));
        textColor = ta.getColor(R.styleable.ThemeIndexTextView_itv_textColor, -1024);
        ta.recycle();

        firstLetterView = new ThemeTextView(context, null);
        restView = new ThemeTextView(context, null);
        // Both parts share one pixel size, taken from the attribute or from a dimension resource.
        firstLetterView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        restView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        // A given color applies only to the first letter; without one the first letter takes style
        // 2, and the rest always uses style 5.
        if (textColor != -1024) {
            firstLetterView.setCustomColor(textColor);
        } else {
            firstLetterView.setTextStyle(2);
        }
        restView.setTextStyle(5);
        // the first letter is styled apart from the rest
        if (text != null && text.length() > 0) {
            firstLetterView.setText(text.substring(0, 1));
            // For "Walk" this gives "W" and "alk"; a one-character string leaves the second view
            // empty, and null or empty text leaves both views blank.
            restView.setText(text.substring(1));
        }
        addView(firstLetterView);
        addView(restView);
    }

    public final void setTextRes(int newText) {
        text = getResources().getString(newText);
        // Empty text leaves the letters already shown unchanged.
        if (text.length() > 0) {
            firstLetterView.setText(text.substring(0, 1));
            restView.setText(text.substring(1));
        }
    }
}
