/*
 * Paints a rounded-rectangle shape with a blurred shadow for a ThemeCornerShadowLayout. Its fill
 * color, shadow blur height and shadow color come from that layout once, at construction. On each
 * draw it recomputes its bounds from the layout's current size, leaving a strip as tall as the
 * shadow free at the bottom or at the top.
 */
package com.caldazo.walkr.theme;

import android.graphics.Canvas;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.os.Build;
import android.view.View;

import app.util.ThemeColors;

final class CornerShadowDrawable extends ShapeDrawable {
    final ThemeCornerShadowLayout layout;

    CornerShadowDrawable(ThemeCornerShadowLayout drawableLayout, RoundRectShape shape) {
        super(shape);
        layout = drawableLayout;
        // Shadow layers on shapes are rendered with hardware acceleration only from API 28, which
        // is why older devices need the software layer.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            // below API 28 the layout is drawn in a software layer
            layout.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        }
        getPaint().setColor(ThemeColors.resolveColor(ThemeCornerShadowLayout.getBorderColor(layout), ThemeCornerShadowLayout.getShadowColor(layout), ThemeCornerShadowLayout.getCornerType(layout), 0));
        getPaint().setShadowLayer(ThemeCornerShadowLayout.getShadowHeight(layout), 0, 0, ThemeCornerShadowLayout.resolveBackgroundColor(layout));
        getPaint().setAntiAlias(true);
    }

    @Override
    public final void draw(Canvas canvas) {
        // Example with height 100 and shadow height 6: position 0 gives bounds 0..94, and any
        // other position gives 6..100.
        if (ThemeCornerShadowLayout.getShadowPosition(layout) == 0) {
            setBounds(0, 0, layout.getWidth(), layout.getHeight() - ThemeCornerShadowLayout.getShadowHeight(layout));
        } else {
            setBounds(0, ThemeCornerShadowLayout.getShadowHeight(layout), layout.getWidth(), layout.getHeight());
        }
        super.draw(canvas);
    }
}
