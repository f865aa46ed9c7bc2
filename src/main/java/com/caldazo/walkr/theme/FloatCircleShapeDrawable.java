/*
 * Draws an oval for a ThemeFloatCircle, shrunk on each side by the shadow blur plus the absolute
 * shadow offset so the shadow has room inside the view.
 */
package com.caldazo.walkr.theme;

import android.graphics.Canvas;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;

final class FloatCircleShapeDrawable extends ShapeDrawable {
    private int insetLeft;
    private int insetTop;
    final ThemeFloatCircle circle;

    FloatCircleShapeDrawable(ThemeFloatCircle view, OvalShape shape) {
        super(shape);
        circle = view;
        // Insets are fixed at construction, while the outer size is read on every draw. Example:
        // padding 8 and horizontal offset -4 give insetLeft 12, so a total width of 100 yields an
        // oval from 12 to 88.
        insetLeft = ThemeFloatCircle.getPadding(circle) + Math.abs(ThemeFloatCircle.getHorizontalOffset(circle));
        insetTop = ThemeFloatCircle.getPadding(circle) + Math.abs(ThemeFloatCircle.getVerticalOffset(circle));
    }

    @Override
    public final void draw(Canvas canvas) {
        setBounds(insetLeft, insetTop,
                ThemeFloatCircle.getTotalWidth(circle) - insetLeft,
                ThemeFloatCircle.getTotalHeight(circle) - insetTop);
        super.draw(canvas);
    }
}
