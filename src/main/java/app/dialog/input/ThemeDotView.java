/*
 * Custom view whose background is a two-layer oval. The outer dot takes a color read from a
 * resource, and the inner dot takes the color from the dot_color attribute. The inner dot is inset
 * by the stroke width, so the outer layer shows as a ring. The constructor registers the view with
 * ThemeManager and reads the size attributes before building the background. onThemeChanged
 * rebuilds the background, so the ring color is read from resources again while the inner color
 * keeps its attribute value.
 */
package app.dialog.input;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.util.AttributeSet;
import android.view.View;

import com.caldazo.whitenoise.relax.night.sleep.R;
import app.util.DensityUtil;
import themekit.ThemeChangeListener;
import app.util.ThemeColors;

import com.caldazo.walkr.theme.ThemeManager;

public class ThemeDotView extends View implements ThemeChangeListener {
    private int themeColor;
    protected int strokeWidth;
    protected int spacing;

    public ThemeDotView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        ThemeManager.getInstance().addListener(this);
        TypedArray arr = context.obtainStyledAttributes(attrs, R.styleable.ThemeDotView);
        // Without these attributes the defaults are 2 dp for the stroke and 8 dp for the spacing,
        // converted to pixels.
        strokeWidth = arr.getDimensionPixelOffset(R.styleable.ThemeDotView_dot_strokeWidth, DensityUtil.dpToPx(2.0F, context));
        spacing = arr.getDimensionPixelOffset(R.styleable.ThemeDotView_dot_spacing, DensityUtil.dpToPx(8.0F, context));
        // A missing dot_color gives 0, which makes the inner dot fully transparent.
        themeColor = arr.getColor(R.styleable.ThemeDotView_dot_color, 0);
        arr.getColor(R.styleable.ThemeDotView_dot_shadeColor, ThemeColors.withAlpha(themeColor, 0.3F));
        arr.recycle();
        updateBackground();
    }

    private void updateBackground() {
        int bg = getResources().getColor(2131034793);
        // Outer dot in the background color with the theme-colored dot inset by the stroke width.
        LayerDrawable drawable = new LayerDrawable(new Drawable[]{
                createDot(bg, spacing),
                createDot(themeColor, spacing - strokeWidth)
        });
        // Example: with strokeWidth 6 the inner layer is inset 6 px on every side, leaving a 6 px
        // ring of the outer color.
        drawable.setLayerInset(1, strokeWidth, strokeWidth, strokeWidth, strokeWidth);
        setBackgroundDrawable(drawable);
    }

    protected ShapeDrawable createDot(int color, int size) {
        ShapeDrawable drawable = new ShapeDrawable(new OvalShape());
        drawable.getPaint().setColor(color);
        return drawable;
    }

    @Override
    public final void setNightMode(boolean isNightMode) {
    }

    @Override
    public final void onThemeChanged() {
        updateBackground();
    }
}
