/*
 * A horizontal layout that draws a pill-shaped indicator in the accent color under its first
 * child. Indicator height, width and bottom margin come from XML attributes that default to 0. The
 * view registers with the ThemeManager, so a theme change recolors the paint and redraws.
 */
package com.caldazo.walkr.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import themekit.ThemeChangeListener;

public class ThemeTabLayout extends LinearLayout implements ThemeChangeListener {
    private Paint paint;
    private RectF rect;

    private int indicatorHeight;
    private int indicatorWidth;
    private int indicatorMargin;

    public ThemeTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        ThemeHolder.getInstance().addListener(this);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ThemeTabLayout);

        indicatorHeight = typedArray.getDimensionPixelSize(R.styleable.ThemeTabLayout_tab_indicatorHeight, 0);
        indicatorWidth = typedArray.getDimensionPixelSize(R.styleable.ThemeTabLayout_tab_indicatorWidth, 0);
        indicatorMargin = typedArray.getDimensionPixelSize(R.styleable.ThemeTabLayout_tab_indicatorMargin, 0);
        typedArray.getBoolean(R.styleable.ThemeTabLayout_tab_indicatorRounded, true);

        typedArray.recycle();

        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ThemeHolder.getInstance().getAccentColor());

        rect = new RectF();
        // A LinearLayout skips onDraw unless told otherwise, and the indicator is drawn there.
        setWillNotDraw(false);
    }

    @Override
    public final void onThemeChanged() {
        paint.setColor(ThemeHolder.getInstance().getAccentColor());
        invalidate();
    }

    @Override
    public final void setNightMode(boolean isNightMode) {

    }

    @Override
    protected final void onDraw(Canvas canvas) {
        int height = getHeight();
        // Only the first child is measured, so the indicator always sits under it; with no
        // children, or with an indicator height of 0, nothing is drawn.
        if (getChildCount() > 0) {
            View child = getChildAt(0);
            int childWidth = child.getWidth();
            int childLeft = child.getLeft();
            // Centres the indicator horizontally in the child: a child 120 wide with an indicator
            // width of 40 gives an offset of 40.
            int indicatorOffsetX = indicatorWidth == 0 ? 0 : (childWidth - indicatorWidth) / 2;
            if (indicatorHeight != 0) {
                rect.left = childLeft + indicatorOffsetX;
                // With height 48, indicator height 4 and margin 2, the rect spans 42 to 46, and
                // the corner radius of 2 makes both ends fully round.
                rect.top = height - indicatorHeight - indicatorMargin;
                rect.right = rect.left + indicatorWidth;
                rect.bottom = height - indicatorMargin;
                canvas.drawRoundRect(rect, rect.height() / 2, rect.height() / 2, paint);
            }
        }
    }
}
