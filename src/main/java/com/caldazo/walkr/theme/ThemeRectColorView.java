/*
 * Paints a View with a rounded-rectangle ShapeDrawable whose four corner radii and fill color come
 * from XML attributes. The fill is the fixed background color when one is given, and otherwise the
 * theme color for colorIndex from ThemeColors. The drawable is rebuilt from the stored fields on
 * construction, on setColor, and on theme and night-mode changes.
 */
package com.caldazo.walkr.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.View;

import themekit.ThemeChangeListener;
import app.util.ThemeColors;

public class ThemeRectColorView extends View implements ThemeChangeListener {
    private int colorIndex;
    private int topLeftRadius;
    private int bottomLeftRadius;
    private int topRightRadius;
    private int bottomRightRadius;
    private int backgroundColor;

    public ThemeRectColorView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        ThemeHolder.getInstance().addListener(this);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ThemeRectColorView);
        colorIndex = ta.getInteger(R.styleable.ThemeRectColorView_rcv_colorIndex, 2);

        // top and bottom radii give the defaults for each single corner
        topLeftRadius = ta.getDimensionPixelOffset(R.styleable.ThemeRectColorView_rcv_topRadius, context.getResources().getDimensionPixelOffset(2131099752));
        bottomLeftRadius = ta.getDimensionPixelOffset(R.styleable.ThemeRectColorView_rcv_bottomRadius, context.getResources().getDimensionPixelOffset(2131099752));
        topRightRadius = topLeftRadius;
        bottomRightRadius = bottomLeftRadius;
        // Each corner attribute falls back to its side's value: rcv_topRadius of 8px with
        // rcv_topRightRadius of 2px and no bottom attributes gives top-left 8, top-right 2, and
        // both bottom corners the dimension resource.
        topLeftRadius = ta.getDimensionPixelOffset(R.styleable.ThemeRectColorView_rcv_topLeftRadius, topLeftRadius);
        bottomLeftRadius = ta.getDimensionPixelOffset(R.styleable.ThemeRectColorView_rcv_bottomLeftRadius, bottomLeftRadius);
        topRightRadius = ta.getDimensionPixelOffset(R.styleable.ThemeRectColorView_rcv_topRightRadius, topRightRadius);
        bottomRightRadius = ta.getDimensionPixelOffset(R.styleable.ThemeRectColorView_rcv_bottomRightRadius, bottomRightRadius);

        backgroundColor = ta.getColor(R.styleable.ThemeRectColorView_rcv_backgroundColor, -1024);
        ta.recycle();

        this.setBackgroundDrawable(createDrawable());
    }

    private ShapeDrawable createDrawable() {
        // RoundRectShape reads radii as x,y pairs running clockwise from top-left: top-left,
        // top-right, bottom-right, bottom-left.
        float[] outerRadius = new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};
        // Built from the view's current size each time the drawable is made.
        RectF inset = new RectF(0f, 0f, getWidth(), getHeight());
        ShapeDrawable backDrawable = new ShapeDrawable(new RoundRectShape(outerRadius, inset, outerRadius));
        // -1024, the attribute default, means no fixed color was set.
        if (backgroundColor != -1024) {
            backDrawable.getPaint().setColor(backgroundColor);
        } else {
            backDrawable.getPaint().setColor(ThemeColors.colorForType(colorIndex, 0));
        }
        return backDrawable;
    }

    /**
     * Passing -1024 here hands the color back to the theme.
     */
    public final void setColor(int newColor) {
        backgroundColor = newColor;
        this.setBackgroundDrawable(createDrawable());
    }

    @Override
    public final void onThemeChanged() {
        this.setBackgroundDrawable(createDrawable());
    }

    @Override
    public final void setNightMode(boolean nightMode) {
        this.setBackgroundDrawable(createDrawable());
    }
}
