/*
 * Gives a LinearLayout a rounded-rectangle background in which the top corners share one radius
 * and the bottom corners another, both defaulting to a dimension resource. The fill is the theme
 * color for colorIndex from ThemeColors unless overrideColor holds a value other than -1024. The
 * drawable is rebuilt from the stored fields on construction and on each theme or night-mode
 * change.
 */
package com.caldazo.walkr.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import themekit.ThemeChangeListener;
import app.util.ThemeColors;

public class ThemeRectLinearLayout extends LinearLayout implements ThemeChangeListener {
    private int overrideColor = -1024;
    private int topRadius;
    private int bottomRadius;
    private int colorIndex;

    public ThemeRectLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        ThemeHolder.getInstance().addListener(this);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ThemeRectLinearLayout);
        colorIndex = ta.getInteger(R.styleable.ThemeRectLinearLayout_rll_colorIndex, 0);
        topRadius = ta.getDimensionPixelOffset(R.styleable.ThemeRectLinearLayout_rll_topRadius, context.getResources().getDimensionPixelOffset(2131099752));
        bottomRadius = ta.getDimensionPixelOffset(R.styleable.ThemeRectLinearLayout_rll_bottomRadius, context.getResources().getDimensionPixelOffset(2131099752));
        ta.recycle();
        this.setBackgroundDrawable(createDrawable());
    }

    private ShapeDrawable createDrawable() {
        // Pairs run top-left, top-right, bottom-right, bottom-left, so the first four values round
        // the top corners and the last four round the bottom.
        float[] outerRadius = new float[]{topRadius, topRadius, topRadius, topRadius, bottomRadius, bottomRadius, bottomRadius, bottomRadius};
        RectF inset = new RectF(0f, 0f, getWidth(), getHeight());
        ShapeDrawable backDrawable = new ShapeDrawable(new RoundRectShape(outerRadius, inset, outerRadius));
        if (overrideColor == -1024) {
            backDrawable.getPaint().setColor(ThemeColors.colorForType(colorIndex, 0));
        } else {
            backDrawable.getPaint().setColor(overrideColor);
        }
        return backDrawable;
    }

    @Override
    public final void onThemeChanged() {
        this.setBackgroundDrawable(createDrawable());
    }

    @Override
    public final void setNightMode(boolean nightMode) {
        // The flag is not read; the rebuild picks up the current theme color.
        this.setBackgroundDrawable(createDrawable());
    }
}
