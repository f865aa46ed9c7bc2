/*
 * Draws a circular button whose background is a shadow layer under a circle that changes color by
 * state, and rebuilds that background when the theme changes or a new image is set. The
 * constructor registers with the theme manager, reads radius, color mode, background color, shadow
 * and insets from styled attributes, then builds the background once. refreshBackground is the one
 * place the background is rebuilt; onThemeChanged, setImageDrawable and setImageResource all route
 * through it. Measured size comes only from radius, shadow and insets, never from the parent's
 * measure specs.
 */
package com.caldazo.walkr.theme;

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

import androidx.appcompat.widget.v;

import lib.ui.core.Styleable;
import lib.ui.core.util.ColorHelper;

import com.caldazo.whitenoise.relax.night.sleep.R;

/**
 * 可以根据亮暗去切换颜色的 FloatingButton
 */
public class ThemeFloatButton extends v implements
        ThemeChangeListener {

    public static final int DEFAULT_STATE = 0;

    /**
     * Passed to ColorHelper to pick the normal and pressed circle colors; defaults to 2 when the
     * attribute is unset.
     */
    int colorMode;
    private int backgroundColor;
    // -1024 means no override color is set
    int colorOverride = -1024;

    int shadowSize;
    int circleRadius;

    int insetX;
    int insetY;

    /**
     * Last image handed to the superclass, compared by reference so setting the same drawable
     * again skips a rebuild.
     */
    private Drawable imageDrawable;

    public ThemeFloatButton(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        ThemeManagerHolder.instance.addListener(this);

        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.ThemeFloatButton);
        // Indices are positions in the Styleable.ThemeFloatButton array; each read falls back to a
        // dimension resource or a fixed default when the attribute is absent.
        circleRadius = a.getDimensionPixelSize(0, context.getResources().getDimensionPixelOffset(R.dimen.float_circle_radius));
        colorMode = a.getInteger(2, 2);
        backgroundColor = a.getColor(5, Color.WHITE);
        shadowSize = a.getDimensionPixelSize(6, context.getResources().getDimensionPixelOffset(R.dimen.shadow));
        insetX = a.getDimensionPixelSize(7, 0);
        insetY = a.getDimensionPixelSize(8, 0);
        a.recycle();

        // Must come after the attribute reads, because the circle colors are derived from
        // colorMode and colorOverride.
        refreshBackground();
    }

    static int calcWidth(ThemeFloatButton view) {
        // Math.abs makes a negative inset grow the view just like a positive one, e.g. radius 28,
        // shadow 4, insetX -3 gives (28+4+3)*2 = 70 px.
        return (view.circleRadius + view.shadowSize + Math.abs(view.insetX)) * 2;
    }

    static int calcHeight(ThemeFloatButton view) {
        return (view.circleRadius + view.shadowSize + Math.abs(view.insetY)) * 2;
    }

    static int resolveBackgroundColor(ThemeFloatButton view) {
        // Because the test compares against Color.WHITE, an attribute explicitly set to opaque
        // white is also replaced by the translucent black.
        int bgColor = view.backgroundColor;
        // Color.WHITE (-1) means no color was given: use a translucent black by night mode
        if (bgColor == Color.WHITE) {
            boolean isDark = ThemeManagerHolder.instance.isNight();
            bgColor = view.getContext().getResources().getColor(isDark ?
                    R.color.black_60_transparency : R.color.black_30_transparency);
        }
        return bgColor;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width, height;
        width = calcWidth(this);
        height = calcHeight(this);
        // The measure specs are ignored, so layout_width and layout_height values cannot resize
        // the button.
        setMeasuredDimension(width, height);
    }

    public void refreshBackground() {
        StateListDrawable stateList = new StateListDrawable();

        int[] drawableState = StateSet.WILD_CARD;

        int circleColor1 = ColorHelper.normalColor(colorMode);
        int circleColor2 = ColorHelper.pressedColor(colorMode, 0);

        if (colorOverride != -1024) {
            // The override replaces both colors, so the pressed circle looks the same as the
            // normal one.
            circleColor2 = circleColor1 = colorOverride;
        }


        Drawable disabledCircle = createCircleDrawable(circleColor1);
        // StateListDrawable uses the first matching entry, so disabled is checked before pressed
        // and the wildcard must come last; a disabled button that is pressed still shows
        // circleColor1.
        stateList.addState(new int[]{-android.R.attr.state_enabled}, disabledCircle);

        Drawable pressedCircle = createCircleDrawable(circleColor2);
        stateList.addState(new int[]{android.R.attr.state_pressed}, pressedCircle);

        Drawable defaultCircle = createCircleDrawable(circleColor1);
        stateList.addState(drawableState, defaultCircle);

        // Layer order puts the shadow underneath the circle.
        LayerDrawable backgroundDrawable = new LayerDrawable(new Drawable[]{
                new FloatButtonShadowDrawable(this),
                stateList
        });

        setBackgroundDrawable(backgroundDrawable);
        // Requested because a rebuilt background can follow changes to the size fields.
        requestLayout();
    }


    private Drawable createCircleDrawable(int color) {
        Drawable drawable;

        drawable = new CircleShapeDrawable(this, new OvalShape());
        ((ShapeDrawable) drawable).getPaint().setColor(color);

        return drawable;
    }

    @Override
    public void onThemeChanged(boolean isNight) {
        refreshBackground();
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        if (imageDrawable != drawable) {
            imageDrawable = drawable;
            super.setImageDrawable(drawable);

            refreshBackground();
        }
    }

    @Override
    public void setImageResource(int resId) {
        // The resource is loaded before comparing, so the check is against the loaded drawable
        // instance, not against resId.
        Drawable drawable = getResources().getDrawable(resId);
        if (drawable != imageDrawable) {
            imageDrawable = drawable;
            super.setImageDrawable(drawable);

            refreshBackground();
        }
    }
}
