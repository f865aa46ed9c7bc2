/*
 * Sets a card's background from one of four color resources, chosen by two tests: whether the
 * inherited shape is 0 or 1 with no border color given, and whether ThemeHolder reports night
 * mode. The choice runs once after attribute setup and again on every night-mode change.
 */
package com.caldazo.walkr.theme;

import android.content.Context;
import android.util.AttributeSet;

public class ThemeFloatRect extends ThemeCardLayout {

    public ThemeFloatRect(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    @Override
    protected final void initAttributes(Context context, AttributeSet attrs) {
        super.initAttributes(context, attrs);
        // The color choice reads the inherited shape and borderColor, so it runs only after the
        // parent's attribute handling has finished.
        updateBackgroundColor();
    }

    private void updateBackgroundColor() {
        // -1024 marks an unset border color
        if ((shape == 0 || shape == 1) && borderColor == -1024) {
            if (ThemeHolder.getInstance().isNightMode()) {
                setCardBackgroundColor(getResources().getColor(2131034150));
            } else {
                setCardBackgroundColor(getResources().getColor(2131034147));
            }
        } else {
            if (ThemeHolder.getInstance().isNightMode()) {
                setCardBackgroundColor(getResources().getColor(2131034152));
            } else {
                setCardBackgroundColor(getResources().getColor(2131034149));
            }
        }
    }

    @Override
    public final void setNightMode(boolean isNightMode) {
        super.setNightMode(isNightMode);
        // The passed flag is not read here; the color follows ThemeHolder's current night-mode
        // state.
        updateBackgroundColor();
    }
}
