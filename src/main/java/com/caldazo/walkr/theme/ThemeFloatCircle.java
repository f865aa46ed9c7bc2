/*
 * Image button drawn as a floating circle. Its background layers a FloatCircleDrawable under a
 * state list of colored ovals, and its size is fixed by border width, padding and offsets. Colors
 * come from ThemeColors for the theme index unless a background color is set, and a tint of -1
 * resolves to one of two resource colors depending on night mode. The background is rebuilt on
 * theme and night-mode changes and when the image changes, and static accessors expose the fields
 * to other classes in the package.
 */
package com.caldazo.walkr.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageButton;

import themekit.ThemeChangeListener;

import app.util.ThemeColors;

public class ThemeFloatCircle extends AppCompatImageButton implements ThemeChangeListener {

    public static final int DEFAULT_GRAVITY;
    private Drawable imageDrawable;
    private int backgroundColor = -1024;
    private int tintColor;
    private int borderWidth;
    private int padding;
    private int horizontalOffset;
    private int verticalOffset;
    private int themeIndex;

    static {
        DEFAULT_GRAVITY = 0;
    }

    public ThemeFloatCircle(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        ThemeHolder.getInstance().addListener(this);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ThemeFloatCircle);
        borderWidth = a.getDimensionPixelSize(R.styleable.ThemeFloatCircle_fc_borderWidth, context.getResources().getDimensionPixelOffset(2131099837));
        themeIndex = a.getInteger(R.styleable.ThemeFloatCircle_fc_themeIndex, 2);
        backgroundColor = a.getColor(R.styleable.ThemeFloatCircle_fc_backgroundColor, -1024);
        tintColor = a.getColor(R.styleable.ThemeFloatCircle_fc_tintColor, -1);
        // Border width and padding fall back to dimension resources, while the offsets default to
        // 0 and the tint to -1.
        padding = a.getDimensionPixelSize(R.styleable.ThemeFloatCircle_fc_padding, context.getResources().getDimensionPixelOffset(2131100298));
        horizontalOffset = a.getDimensionPixelSize(R.styleable.ThemeFloatCircle_fc_horizontalOffset, 0);
        verticalOffset = a.getDimensionPixelSize(R.styleable.ThemeFloatCircle_fc_verticalOffset, 0);
        a.recycle();
        updateBackground();
    }

    /**
     * This follows the same size rule as onMeasure: twice the sum of border, padding and absolute
     * offset. For example, border 2, padding 12 and vertical offset -4 give (2 + 12 + 4) * 2 = 36
     * pixels.
     */
    static int getTotalHeight(ThemeFloatCircle circle) {
        return (circle.borderWidth + circle.padding + Math.abs(circle.verticalOffset)) * 2;
    }

    static int getTotalWidth(ThemeFloatCircle circle) {
        return (circle.borderWidth + circle.padding + Math.abs(circle.horizontalOffset)) * 2;
    }

    /**
     * A tint of -1, the attribute default, is replaced at each call by a resource color chosen by
     * night mode; any other value is returned as set.
     */
    static int resolveTintColor(ThemeFloatCircle circle) {
        int color = circle.tintColor;
        if (color == -1) {
            color = circle.getContext().getResources().getColor(ThemeHolder.getInstance().isNightMode() ? 2131034154 : 2131034149);
        }
        return color;
    }

    public final void updateBackground() {
        StateListDrawable circleDrawable;
        Drawable drawable = new FloatCircleDrawable(this);
        circleDrawable = new StateListDrawable();
        int passiveColor = ThemeColors.colorForType(themeIndex, 0);
        int activeColor = ThemeColors.colorForAltType(themeIndex, 0);
        // A fixed background color replaces both the normal and the pressed color, so pressing no
        // longer changes the circle.
        if (backgroundColor != -1024) {
            passiveColor = backgroundColor;
            activeColor = backgroundColor;
        }
        // StateListDrawable uses the first match, so the order matters: disabled is checked first,
        // then pressed, and the empty set catches every other state. A disabled button thus shows
        // the normal color even while pressed.
        circleDrawable.addState(new int[]{-android.R.attr.state_enabled}, createCircleDrawable(passiveColor));
        circleDrawable.addState(new int[]{android.R.attr.state_pressed}, createCircleDrawable(activeColor));
        circleDrawable.addState(new int[0], createCircleDrawable(passiveColor));
        // FloatCircleDrawable is the lower layer, and the state-list oval is drawn on top of it.
        setBackgroundDrawable(new LayerDrawable(new Drawable[]{drawable, circleDrawable}));
        // requestLayout makes the view measure again after each rebuild.
        requestLayout();
    }

    @Override
    protected final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored and the size depends only on the fields, so parent
        // constraints have no effect. The image itself also does not count toward the size.
        setMeasuredDimension((borderWidth + padding + Math.abs(horizontalOffset)) * 2, (borderWidth + padding + Math.abs(verticalOffset)) * 2);
    }

    static int getBorderWidth(ThemeFloatCircle circle) {
        return circle.borderWidth;
    }

    static int getThemeIndex(ThemeFloatCircle circle) {
        return circle.themeIndex;
    }

    static int getBackgroundColor(ThemeFloatCircle circle) {
        return circle.backgroundColor;
    }

    static int getPadding(ThemeFloatCircle circle) {
        return circle.padding;
    }

    static int getHorizontalOffset(ThemeFloatCircle circle) {
        return circle.horizontalOffset;
    }

    static int getVerticalOffset(ThemeFloatCircle circle) {
        return circle.verticalOffset;
    }

    private Drawable createCircleDrawable(int color) {
        ShapeDrawable shapeDrawable = new FloatCircleShapeDrawable(this, new OvalShape());
        shapeDrawable.getPaint().setColor(color);
        return shapeDrawable;
    }

    @Override
    public final void onThemeChanged() {
        updateBackground();
    }

    @Override
    public final void setNightMode(boolean nightMode) {
        updateBackground();
    }

    @Override
    public final void setImageDrawable(Drawable drawable) {
        // The identity check skips the rebuild when the same drawable is set again.
        if (imageDrawable != drawable) {
            imageDrawable = drawable;
            super.setImageDrawable(drawable);
            updateBackground();
        }
    }

    @Override
    public final void setImageResource(int resId) {
        // The loaded resource then takes the same path as setImageDrawable: identity check, store,
        // set and rebuild.
        Drawable drawable = getResources().getDrawable(resId);
        if (drawable != imageDrawable) {
            imageDrawable = drawable;
            super.setImageDrawable(drawable);
            updateBackground();
        }
    }
}
