/*
 * Draws a filled circle with a drop shadow centred in a ThemeFloatCircle. The paint is set up once
 * in the constructor from the circle's background color, blur padding, shadow offsets and tint, so
 * later changes to those values reach the drawing only if a new drawable is built.
 */
package com.caldazo.walkr.theme;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

import app.util.ThemeColors;

final class FloatCircleDrawable extends Drawable {
    private Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
    final ThemeFloatCircle circle;

    FloatCircleDrawable(ThemeFloatCircle view) {
        circle = view;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // below API 28 the circle is drawn in a software layer
            circle.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        p.setStyle(Paint.Style.FILL);
        // A background color of -1024 means none was set, and the fill then falls back to the
        // theme table color for the circle's theme index.
        p.setColor(ThemeFloatCircle.getBackgroundColor(circle) != -1024 ? ThemeFloatCircle.getBackgroundColor(circle) : ThemeColors.colorForType(ThemeFloatCircle.getThemeIndex(circle), 0));
        p.setShadowLayer(ThemeFloatCircle.getPadding(circle), ThemeFloatCircle.getHorizontalOffset(circle), ThemeFloatCircle.getVerticalOffset(circle), ThemeFloatCircle.resolveTintColor(circle));
    }

    @Override
    public final void draw(Canvas canvas) {
        // Integer division centres the circle on the measured size, rounding down for odd sizes;
        // the radius is the circle's border width, not half the view size.
        canvas.drawCircle(circle.getMeasuredWidth() / 2, circle.getMeasuredHeight() / 2, ThemeFloatCircle.getBorderWidth(circle), p);
    }

    @Override
    public final void setAlpha(int i) {
    }

    @Override
    public final void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public final int getOpacity() {
        return PixelFormat.UNKNOWN;
    }
}
