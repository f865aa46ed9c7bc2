package com.caldazo.walkr.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.RectF;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import styleable.ThemeStyleable;

import themekit.ThemeChangeListener;

public class ThemeCornerShadowLayout extends RelativeLayout implements ThemeChangeListener {
    private int radius;
    private int cornerType;
    private int shadowPosition;
    private int backgroundColor;
    private int borderColor = -1024;
    private int shadowColor;
    private int shadowHeight;

    /**
     * No background is built here. The first one appears once onSizeChanged assigns a size.
     */
    public ThemeCornerShadowLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        ThemeHolder.getInstance().addListener(this);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attrs, ThemeStyleable.ThemeCornerShadowLayout);
        radius = obtainStyledAttributes.getDimensionPixelSize(2, context.getResources().getDimensionPixelOffset(2131099737));
        cornerType = obtainStyledAttributes.getInteger(0, 0);
        shadowPosition = obtainStyledAttributes.getInteger(1, 1);
        backgroundColor = obtainStyledAttributes.getColor(5, -1);
        borderColor = obtainStyledAttributes.getColor(3, -1024);
        shadowColor = obtainStyledAttributes.getColor(4, -1024);
        obtainStyledAttributes.recycle();
        // The shadow height comes from resources, not attributes, and nothing changes it later.
        shadowHeight = context.getResources().getDimensionPixelOffset(2131100298);
    }

    /**
     * -1 means no background was set. Shadow position 0 always uses the first resource color.
     * Other positions use the second color in night mode.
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
        float[] fArr;
        // round the corners on the side where the shadow sits
        if (shadowPosition == 0) {
            // Radii are x,y pairs per corner, starting top-left and going clockwise. Position 0
            // rounds only the two bottom corners, and any other position rounds only the two top
            // corners.
            float f = (float) 0;
            float f2 = (float) radius;
            fArr = new float[]{f, f, f, f, f2, f2, f2, f2};
        } else {
            float f2 = (float) radius;
            float f = (float) 0;
            fArr = new float[]{f2, f2, f2, f2, f, f, f, f};
        }
        // The height leaves room for the shadow. For example, a view 100 px tall with shadowHeight
        // 6 gives a 94 px rect.
        RectF rectF = new RectF(0.0f, 0.0f, (float) getWidth(), (float) (getHeight() - shadowHeight));
        CornerShadowDrawable cornerShadowDrawable = new CornerShadowDrawable(this, new RoundRectShape(fArr, rectF, fArr));
        StateListDrawable stateListDrawable = new StateListDrawable();
        int[] iArr = new int[0];
        stateListDrawable.addState(iArr, cornerShadowDrawable);
        setBackgroundDrawable(cornerShadowDrawable);
        // The padding keeps children off the shadow strip, which is on the same side as the
        // rounded corners.
        if (shadowPosition == 0) {
            setPadding(0, 0, 0, shadowHeight);
        } else {
            setPadding(0, shadowHeight, 0, 0);
        }
    }

    /**
     * These static accessors expose the private fields to other classes in the package.
     */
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
    public final void setNightMode(boolean z) {
        updateShadow();
    }

    public final void setBorderColor(int i2) {
        borderColor = i2;
        updateShadow();
    }

    public final void setShadowColor(int color) {
        shadowColor = color;
        updateShadow();
    }

    @Override
    protected final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateShadow();
    }
}
