/*
 * Gives a RelativeLayout a rounded-rectangle background filled with a color that ThemeColors
 * resolves from start color, end color and gradient type. createBackground builds either a plain
 * ShapeDrawable or, for pressable layouts that use theme colors, a StateListDrawable that switches
 * to the alternate theme color while pressed. The background is rebuilt on construction, on size
 * changes, on setGradientType and setStartColor, and on theme or night-mode changes.
 */
package com.caldazo.walkr.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import themekit.ThemeChangeListener;
import app.util.ThemeColors;

public class ThemeRectRelativeLayout extends RelativeLayout implements ThemeChangeListener {
    private int startColor = -1024;
    private int endColor;
    private int topRadius;
    private int bottomRadius;
    private int gradientType;
    private boolean pressable;

    public ThemeRectRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        ThemeHolder.getInstance().addListener(this);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ThemeRectRelativeLayout);
        gradientType = ta.getInteger(R.styleable.ThemeRectRelativeLayout_rrl_gradientType, 0);
        startColor = ta.getColor(R.styleable.ThemeRectRelativeLayout_rrl_startColor, -1024);
        endColor = ta.getColor(R.styleable.ThemeRectRelativeLayout_rrl_endColor, -1024);
        topRadius = ta.getDimensionPixelOffset(R.styleable.ThemeRectRelativeLayout_rrl_topRadius,
                context.getResources().getDimensionPixelOffset(2131099752));
        bottomRadius = ta.getDimensionPixelOffset(R.styleable.ThemeRectRelativeLayout_rrl_bottomRadius,
                context.getResources().getDimensionPixelOffset(2131099752));
        pressable = ta.getBoolean(R.styleable.ThemeRectRelativeLayout_rrl_pressable, false);
        ta.recycle();

        this.setBackground(createBackground());
    }

    private Drawable createBackground() {
        // The top two corners use topRadius and the bottom two use bottomRadius, in
        // RoundRectShape's clockwise-from-top-left order.
        float[] outerRadius = new float[]{topRadius, topRadius, topRadius, topRadius, bottomRadius, bottomRadius, bottomRadius, bottomRadius};
        RectF inset = new RectF(0f, 0f, getWidth(), getHeight());
        ShapeDrawable backDrawable = new ShapeDrawable(new RoundRectShape(outerRadius, inset, outerRadius));
        backDrawable.getPaint().setColor(ThemeColors.resolveColor(startColor, endColor, gradientType, 0));
        // pressed state only applies to theme colors, not to a custom start color
        if (pressable && startColor == -1024) {
            ShapeDrawable pressedDrawable = new ShapeDrawable(new RoundRectShape(outerRadius, inset, outerRadius));
            pressedDrawable.getPaint().setColor(ThemeColors.colorForAltType(gradientType, 0));
            StateListDrawable drawable = new StateListDrawable();
            // StateListDrawable returns the first matching entry, so the pressed entry must come
            // before the empty state set, which matches every state.
            drawable.addState(new int[]{android.R.attr.state_pressed}, pressedDrawable);
            drawable.addState(new int[]{}, backDrawable);
            return drawable;
        } else {
            return backDrawable;
        }
    }

    public final void setGradientType(int type) {
        gradientType = type;
        this.setBackground(createBackground());
    }

    public final void setStartColor(int start) {
        // Passing -1024 returns the layout to theme colors and lets a pressable layout show its
        // pressed color again.
        startColor = start;
        this.setBackground(createBackground());
    }

    @Override
    public final void onThemeChanged() {
        this.setBackground(createBackground());
    }

    @Override
    public final void setNightMode(boolean nightMode) {
        this.setBackground(createBackground());
    }

    @Override
    protected final void onSizeChanged(int w, int h, int oldW, int oldH) {
        super.onSizeChanged(w, h, oldW, oldH);
        // Rebuilding here makes the rect handed to RoundRectShape match the new width and height,
        // which are zero at construction.
        this.setBackground(createBackground());
    }
}
