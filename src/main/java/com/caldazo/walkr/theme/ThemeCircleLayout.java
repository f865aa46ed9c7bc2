/*
 * Relative layout with an oval background whose color is either a fixed color or the ThemeColors
 * color for its theme index. createBackground builds the oval and, when a pressed state is
 * enabled, wraps it in a state list. The constructor, setColor and both theme callbacks each
 * install a newly built background.
 */
package com.caldazo.walkr.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.StateListDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import themekit.ThemeChangeListener;

import app.util.ThemeColors;

public class ThemeCircleLayout extends RelativeLayout implements ThemeChangeListener {
    private int themeIndex;
    private boolean hasPressedState;
    private int color;

    public ThemeCircleLayout(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        ThemeHolder.getInstance().addListener(this);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ThemeCircleLayout);
        // The theme index defaults to 1, the pressed state to off, and the color to -1024, which
        // createBackground treats as having no fixed color.
        themeIndex = ta.getInteger(R.styleable.ThemeCircleLayout_circle_themeIndex, 1);
        hasPressedState = ta.getBoolean(R.styleable.ThemeCircleLayout_circle_hasPressedState, false);
        color = ta.getColor(R.styleable.ThemeCircleLayout_circle_color, -1024);
        ta.recycle();
        setBackgroundDrawable(createBackground());
    }

    private Drawable createBackground() {
        OvalShape ovalShape = new OvalShape();
        // ShapeDrawable resizes its shape to its bounds when those change, so this initial size,
        // which is 0 during the constructor, is not the final one.
        ovalShape.resize(getWidth(), getHeight());
        ShapeDrawable shapeDrawable = new ShapeDrawable(ovalShape);
        if (color == -1024) {
            shapeDrawable.getPaint().setColor(ThemeColors.colorForType(themeIndex, 0));
        } else {
            shapeDrawable.getPaint().setColor(color);
        }
        if (!hasPressedState) {
            return shapeDrawable;
        }
        // The pressed oval shares the same OvalShape and always uses the alternate theme color,
        // even when a fixed color is set.
        ShapeDrawable shapeDrawable2 = new ShapeDrawable(ovalShape);
        shapeDrawable2.getPaint().setColor(ThemeColors.colorForAltType(themeIndex, 0));
        StateListDrawable stateListDrawable = new StateListDrawable();
        stateListDrawable.addState(new int[]{android.R.attr.state_pressed}, shapeDrawable2);
        // StateListDrawable picks the first entry that matches, and the empty set matches any
        // state, so it must come after the pressed entry.
        stateListDrawable.addState(new int[0], shapeDrawable);
        return stateListDrawable;
    }

    public final void setColor(int color) {
        this.color = color;
        setBackgroundDrawable(createBackground());
    }

    @Override
    public final void onThemeChanged() {
        setBackgroundDrawable(createBackground());
    }

    @Override
    public final void setNightMode(boolean nightMode) {
        // The flag is not read; the background is rebuilt from the current fields.
        setBackgroundDrawable(createBackground());
    }
}
