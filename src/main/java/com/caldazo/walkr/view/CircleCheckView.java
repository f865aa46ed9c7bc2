/*
 * Draws a circle in normalColor that switches to pressedColor while pressed, inset inside a
 * transparent base layer. Colors and inset come from attributes in the constructor and the
 * background is built once there. The view registers for theme changes, but onThemeChanged is
 * empty, so its colors stay as built.
 */
package com.caldazo.walkr.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.util.StateSet;
import android.view.View;

import com.caldazo.walkr.theme.ThemeChangeListener;
import com.caldazo.walkr.theme.ThemeManager;
import com.caldazo.whitenoise.relax.night.sleep.R;

import lib.ui.core.DisplayHelper;
import lib.ui.core.Styleable;
import lib.ui.core.util.ColorHelper;

public class CircleCheckView extends View implements ThemeChangeListener {

    private int insetSize;

    private int normalColor;
    private int shadeColor;
    private int pressedColor;

    public CircleCheckView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        ThemeManager.getInstance().addListener(this);

        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.CircleCheckView);

        // Falls back to 2 dp converted to pixels for the current density.
        insetSize = a.getDimensionPixelOffset(2, DisplayHelper.dpToPx(2, context));

        normalColor = a.getColor(0, Color.TRANSPARENT);
        // The fallback is computed from normalColor, so normalColor has to be read first.
        shadeColor = a.getColor(1, ColorHelper.shade(normalColor, .3f));
        // Defaults to normalColor, so without attribute 3 pressing shows no visible change.
        pressedColor = a.getColor(3, normalColor);

        a.recycle();

        int[] drawableState = StateSet.WILD_CARD;
        int color = getResources().getColor(R.color.transparent);
        // The transparent base layer fills the view bounds, which the inset of layer 1 is measured
        // from.
        Drawable d = createCircleDrawable(color);

        StateListDrawable stateList = new StateListDrawable();

        Drawable pressedCircle = createCircleDrawable(pressedColor);
        // Added before the wildcard entry since the first matching state wins; the reverse order
        // would never show the pressed color.
        stateList.addState(new int[]{android.R.attr.state_pressed}, pressedCircle);

        Drawable defaultCircle = createCircleDrawable(normalColor);
        stateList.addState(drawableState, defaultCircle);

        LayerDrawable backgroundDrawable = new LayerDrawable(new Drawable[]{
                d,
                stateList,
        });

        // Layer 1 is the state list; at a 2 px inset a 40 px view draws a 36 px circle.
        backgroundDrawable.setLayerInset(1, insetSize, insetSize, insetSize, insetSize);
        setBackgroundDrawable(backgroundDrawable);
    }

    private Drawable createCircleDrawable(int color) {
        ShapeDrawable drawable;
        drawable = new ShapeDrawable(new OvalShape());
        drawable.getPaint().setColor(color);
        return drawable;
    }

    @Override
    public void onThemeChanged(boolean isNight) {
    }
}
