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
import styleable.ThemeStyleable;

/**
 * View drawn as a rounded rect with its own radius per corner, filled with a theme or custom
 * color.
 */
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

        TypedArray ta = context.obtainStyledAttributes(attrs, ThemeStyleable.ThemeRectColorView);
        colorIndex = ta.getInteger(0, 2);

        // top and bottom radii give the defaults for each single corner
        topLeftRadius = ta.getDimensionPixelOffset(6, context.getResources().getDimensionPixelOffset(2131099752));
        bottomLeftRadius = ta.getDimensionPixelOffset(3, context.getResources().getDimensionPixelOffset(2131099752));
        topRightRadius = topLeftRadius;
        bottomRightRadius = bottomLeftRadius;
        // A corner's own attribute wins over the top or bottom attribute, which wins over the
        // dimension default.
        topLeftRadius = ta.getDimensionPixelOffset(5, topLeftRadius);
        bottomLeftRadius = ta.getDimensionPixelOffset(2, bottomLeftRadius);
        topRightRadius = ta.getDimensionPixelOffset(7, topRightRadius);
        bottomRightRadius = ta.getDimensionPixelOffset(4, bottomRightRadius);

        backgroundColor = ta.getColor(1, -1024);
        ta.recycle();

        this.setBackgroundDrawable(createDrawable());
    }

    private ShapeDrawable createDrawable() {
        // RoundRectShape takes x and y radius pairs clockwise from top left: top left, top right,
        // bottom right, bottom left.
        float[] outerRadius = new float[]{topLeftRadius, topLeftRadius, topRightRadius, topRightRadius, bottomRightRadius, bottomRightRadius, bottomLeftRadius, bottomLeftRadius};
        RectF inset = new RectF(0f, 0f, getWidth(), getHeight());
        ShapeDrawable backDrawable = new ShapeDrawable(new RoundRectShape(outerRadius, inset, outerRadius));
        // A set color (not -1024) replaces the theme color of colorIndex.
        if (backgroundColor != -1024) {
            backDrawable.getPaint().setColor(backgroundColor);
        } else {
            backDrawable.getPaint().setColor(ThemeColors.colorForType(colorIndex, 0));
        }
        return backDrawable;
    }

    public final void setColor(int newColor) {
        // Passing -1024 returns the view to the theme color.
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
