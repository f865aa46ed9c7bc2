/*
 * Relative layout drawn as a themed card. Attributes give its shape, radius, padding, colors and
 * shadow, and a CardBackgroundDrawable built from this view paints it. The layout registers with
 * ThemeHolder on creation and rebuilds its background and padding after each theme, night-mode,
 * size or color change.
 */
package com.caldazo.walkr.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import themekit.ThemeChangeListener;

public class ThemeCardLayout extends RelativeLayout implements ThemeChangeListener {
    protected int backgroundColor;
    protected int radius;
    protected int padding;
    protected int extraPadding;
    protected int borderColor = -1024;
    protected int shadowColor;
    protected int shape;
    protected boolean shadowEnabled = false;

    public ThemeCardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Registering with the shared ThemeHolder lets theme changes reach onThemeChanged and
        // setNightMode.
        ThemeHolder.getInstance().addListener(this);
        initAttributes(context, attrs);
    }

    public ThemeCardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void updateBackground() {
        // A fresh CardBackgroundDrawable is created from this view on every update, rather than
        // changing the existing one.
        setBackground(new CardBackgroundDrawable(this));
        // The same padding goes on all four sides; for example, padding 12 and extraPadding 4 give
        // 16 pixels on each side.
        int sidePadding = padding + extraPadding;
        setPadding(sidePadding, sidePadding, sidePadding, sidePadding);
    }

    protected void initAttributes(Context context, AttributeSet attrs) {
        // Indices are positions in R.styleable.ThemeCardLayout. When attributes are absent,
        // shape and extra padding are 0, the background is -1, border and shadow are -1024, and
        // shadow is off.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ThemeCardLayout);
        shape = ta.getInteger(R.styleable.ThemeCardLayout_card_shape, 0);
        // Radius and padding fall back to dimension resources when their attributes are missing.
        radius = ta.getDimensionPixelOffset(R.styleable.ThemeCardLayout_card_radius, context.getResources().getDimensionPixelOffset(2131099752));
        padding = ta.getDimensionPixelOffset(R.styleable.ThemeCardLayout_card_padding, context.getResources().getDimensionPixelOffset(2131100298));
        extraPadding = ta.getDimensionPixelOffset(R.styleable.ThemeCardLayout_card_extraPadding, 0);
        backgroundColor = ta.getColor(R.styleable.ThemeCardLayout_card_backgroundColor, -1);
        shadowEnabled = ta.getBoolean(R.styleable.ThemeCardLayout_card_shadowEnabled, false);
        borderColor = ta.getColor(R.styleable.ThemeCardLayout_card_borderColor, -1024);
        shadowColor = ta.getColor(R.styleable.ThemeCardLayout_card_shadowColor, -1024);
        ta.recycle();
        // Draws once right after the attributes are read; onSizeChanged draws again once the view
        // has a real size.
        updateBackground();
    }

    public final void setBorderColor(int color) {
        borderColor = color;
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
    public void setNightMode(boolean nightMode) {
        updateBackground();
    }

    @Override
    protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBackground();
    }
}
