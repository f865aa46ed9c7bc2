/*
 * Relative layout whose background is a rounded rectangle with a shadow band on one side, drawn by
 * CornerShadowDrawable. Attributes set the radius, corner type, shadow side and colors, while the
 * shadow height comes from a dimension resource. updateShadow rounds the corners on the shadow
 * side and leaves room for the band with padding. It reruns after theme, night-mode, color and
 * size changes, and static accessors expose the private fields to other classes in the package.
 */
package com.caldazo.walkr.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import themekit.ThemeChangeListener;

public class ThemeCornerShadowLayout extends RelativeLayout implements ThemeChangeListener {
    private int radius;
    private int cornerType;
    private int shadowPosition;
    private int backgroundColor;
    private int borderColor = -1024;
    private int shadowColor;
    private int shadowHeight;

    public ThemeCornerShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        ThemeHolder.getInstance().addListener(this);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ThemeCornerShadowLayout);
        radius = ta.getDimensionPixelSize(R.styleable.ThemeCornerShadowLayout_csl_radius, context.getResources().getDimensionPixelOffset(2131099737));
        cornerType = ta.getInteger(R.styleable.ThemeCornerShadowLayout_csl_cornerType, 0);
        shadowPosition = ta.getInteger(R.styleable.ThemeCornerShadowLayout_csl_shadowPosition, 1);
        // When the attributes are absent, the background defaults to -1 and the border and shadow
        // colors to -1024. A background of -1 is resolved later in resolveBackgroundColor.
        backgroundColor = ta.getColor(R.styleable.ThemeCornerShadowLayout_csl_backgroundColor, -1);
        borderColor = ta.getColor(R.styleable.ThemeCornerShadowLayout_csl_borderColor, -1024);
        shadowColor = ta.getColor(R.styleable.ThemeCornerShadowLayout_csl_shadowColor, -1024);
        ta.recycle();
        // Unlike the other fields, the shadow height has no attribute and always comes from this
        // resource.
        shadowHeight = context.getResources().getDimensionPixelOffset(2131100298);
    }

    /**
     * Returns the set background color unless it is -1. In that case it takes the first resource
     * color when the shadow is at position 0 or night mode is off, and the second only in night
     * mode with the shadow at any other position.
     */
    static int resolveBackgroundColor(ThemeCornerShadowLayout layout) {
        int backgroundColor = layout.backgroundColor;
        if (backgroundColor == -1) {
            if (layout.shadowPosition == 0 || !ThemeHolder.getInstance().isNightMode()) {
                backgroundColor = layout.getContext().getResources().getColor(2131034153);
            } else {
                backgroundColor = layout.getContext().getResources().getColor(2131034148);
            }
        }
        return backgroundColor;
    }

    private void updateShadow() {
        float[] radii;
        // round the corners on the side where the shadow sits
        if (shadowPosition == 0) {
            // RoundRectShape reads the radii as pairs in the order top-left, top-right,
            // bottom-right, bottom-left. Position 0 therefore rounds only the bottom corners, and
            // any other value rounds only the top ones.
            radii = new float[]{0, 0, 0, 0, radius, radius, radius, radius};
        } else {
            radii = new float[]{radius, radius, radius, radius, 0, 0, 0, 0};
        }
        // The inner rectangle is the view minus the shadow height; for example, a 200-pixel-high
        // view with a 12-pixel shadow gives an inner rectangle 188 pixels high.
        RectF rectF = new RectF(0.0f, 0.0f, getWidth(), getHeight() - shadowHeight);
        CornerShadowDrawable cornerShadowDrawable = new CornerShadowDrawable(this, new RoundRectShape(radii, rectF, radii));
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[0], cornerShadowDrawable);
        setBackgroundDrawable(cornerShadowDrawable);
        // The padding matches the band, at the bottom for position 0 and at the top otherwise, so
        // children keep clear of it.
        if (shadowPosition == 0) {
            setPadding(0, 0, 0, shadowHeight);
        } else {
            setPadding(0, shadowHeight, 0, 0);
        }
    }

    static int getCornerType(ThemeCornerShadowLayout layout) {
        return layout.cornerType;
    }

    static int getShadowPosition(ThemeCornerShadowLayout layout) {
        return layout.shadowPosition;
    }

    static int getBorderColor(ThemeCornerShadowLayout layout) {
        return layout.borderColor;
    }

    static int getShadowColor(ThemeCornerShadowLayout layout) {
        return layout.shadowColor;
    }

    static int getShadowHeight(ThemeCornerShadowLayout layout) {
        return layout.shadowHeight;
    }

    @Override
    public final void onThemeChanged() {
        updateShadow();
    }

    @Override
    public final void setNightMode(boolean nightMode) {
        updateShadow();
    }

    public final void setBorderColor(int color) {
        borderColor = color;
        updateShadow();
    }

    public final void setShadowColor(int color) {
        shadowColor = color;
        updateShadow();
    }

    @Override
    protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A rebuild is needed here because the inner rectangle depends on the current width and
        // height.
        updateShadow();
    }
}
