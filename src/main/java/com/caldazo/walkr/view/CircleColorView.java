/*
 * Fills the view with an oval of one color, taken from the ccv_color attribute or, when unset,
 * from the theme color at inflation time.
 */
package com.caldazo.walkr.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.View;

import com.caldazo.walkr.theme.ThemeManager;

import com.caldazo.whitenoise.relax.night.sleep.R;

/**
 * 显示一个指定颜色的圆
 */
public class CircleColorView extends View {

    private int color;

    public CircleColorView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleColorView);
        // The theme color is read once here; the view has no theme listener, so it keeps this
        // color afterwards.
        color = a.getColor(R.styleable.CircleColorView_ccv_color, ThemeManager.getInstance().getThemeColor());
        a.recycle();

        OvalShape oval=new OvalShape();
        oval.resize(getWidth(), getHeight());
        ShapeDrawable oShape=new ShapeDrawable(oval);
        oShape.getPaint().setColor(color);
        setBackground(oShape);
    }

}
