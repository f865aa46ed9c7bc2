package com.caldazo.walkr.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import styleable.ThemeStyleable;

import themekit.ThemeChangeListener;

public class ThemeCardLayout extends RelativeLayout implements ThemeChangeListener {
    protected int backgroundColor;
    protected int radius;
    protected int padding;
    protected int extraPadding;
    /**
     * -1024 is the default whenever the attribute is missing.
     */
    protected int borderColor = -1024;
    protected int shadowColor;
    protected int shape;
    protected boolean shadowEnabled = false;

    public ThemeCardLayout(Context context, AttributeSet attrs, int i) {
        super(context, attrs, i);
        ThemeHolder.getInstance().addListener(this);
        initAttributes(context, attrs);
    }

    public ThemeCardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void updateBackground() {
        // A fresh drawable is built from this view on every call, so it always follows the current
        // fields.
        setBackground(new CardBackgroundDrawable(this));
        // All four sides get the same padding. For example, padding 8 plus extraPadding 4 gives 12
        // px on each side.
        int i2 = padding + extraPadding;
        setPadding(i2, i2, i2, i2);
    }

    /**
     * This is called from the constructor. An override therefore runs before the subclass's own
     * field initializers.
     */
    protected void initAttributes(Context context, AttributeSet attrs) {
        // Indices are positions in ThemeStyleable.ThemeCardLayout. When attributes are absent,
        // shape and extra padding are 0, the background is -1, border and shadow are -1024, and
        // shadow is off.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, ThemeStyleable.ThemeCardLayout);
        shape = obtainStyledAttributes.getInteger(1, 0);
        radius = obtainStyledAttributes.getDimensionPixelOffset(2, context.getResources().getDimensionPixelOffset(2131099752));
        padding = obtainStyledAttributes.getDimensionPixelOffset(7, context.getResources().getDimensionPixelOffset(2131100298));
        extraPadding = obtainStyledAttributes.getDimensionPixelOffset(0, 0);
        backgroundColor = obtainStyledAttributes.getColor(6, -1);
        shadowEnabled = obtainStyledAttributes.getBoolean(5, false);
        borderColor = obtainStyledAttributes.getColor(3, -1024);
        shadowColor = obtainStyledAttributes.getColor(4, -1024);
        // The array is recycled only after every value has been copied into fields.
        obtainStyledAttributes.recycle();
        updateBackground();
    }

    public final void setBorderColor(int i2) {
        borderColor = i2;
        updateBackground();
    }

    public final void setCardBackgroundColor(int color) {
        backgroundColor = color;
        updateBackground();
    }

    @Override
    public final void onThemeChanged() {
        updateBackground();
    }

    @Override
    public void setNightMode(boolean z) {
        updateBackground();
    }

    @Override
    protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The background is rebuilt whenever the size changes, so it always matches the current
        // size.
        updateBackground();
    }
}
