/*
 * Shows a drawable resource tinted with a theme color, or with a fixed tint color when one is
 * given. It redraws whenever the resource, tint, color index, theme or night mode changes. Every
 * change goes through updateImage, which decodes the resource and multiplies its pixels by the
 * chosen color into a new bitmap. That bitmap is kept in a per-color cache, so asking again for
 * the same color and resource skips decoding. The view registers itself with ThemeHolder on
 * construction to receive theme callbacks.
 */
package com.caldazo.walkr.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.util.SparseArray;

import androidx.appcompat.widget.AppCompatImageView;

import themekit.ThemeChangeListener;
import app.util.ThemeColors;

public class ThemeIcon extends AppCompatImageView implements ThemeChangeListener {
    private int resId;
    private Paint paint;
    private int colorIndex;
    private int tintColor;
    // tinted drawables keyed by their tint color
    private SparseArray<CachedBitmap> drawableCache = new SparseArray<>();

    public ThemeIcon(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        ThemeHolder.getInstance().addListener(this);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ThemeIcon);
        colorIndex = ta.getInteger(R.styleable.ThemeIcon_icon_colorIndex, 5);
        // -1024 is the default when the attribute is absent, and updateImage treats it as no fixed
        // tint.
        tintColor = ta.getColor(R.styleable.ThemeIcon_icon_tintColor, -1024);
        int resource = ta.getResourceId(R.styleable.ThemeIcon_icon_src, 0);
        // Goes through setResId so the first image is built right away; drawableCache is already
        // set up by its field initializer at this point.
        setResId(resource);
        ta.recycle();
    }

    private void updateImage() {
        // A resource of 0 means no image, so the view is cleared.
        if (resId == 0) {
            this.setImageDrawable(null);
            return;
        }

        // -1 shows the resource untinted
        if (colorIndex == -1) {
            // Because this check comes before the tint lookup, a colorIndex of -1 ignores
            // tintColor as well.
            this.setImageResource(resId);
            return;
        }

        int colorInt = ThemeColors.colorForType(colorIndex, 0);
        if (tintColor != -1024) {
            colorInt = tintColor;
        }
        // Each color holds one entry, so it counts as a hit only when it was built from the
        // current resource; otherwise the bitmap is rebuilt and the entry for that color is
        // replaced.
        CachedBitmap cb = drawableCache.get(colorInt);
        if (cb != null && cb.resId == resId) {
            setImageDrawable(cb.bitmap);
            return;
        }

        BitmapDrawable drawable = null;
        Bitmap bitmap = null;

        Bitmap drawBitmap = null;
        // Decode or draw failures are swallowed; bitmap then stays null and the image already
        // shown is left in place.
        try {
            drawBitmap = BitmapFactory.decodeResource(getResources(), resId);
        } catch (Throwable ignored) {
        }
        if (drawBitmap != null && drawBitmap.getWidth() > 0 && drawBitmap.getHeight() > 0) {
            try {
                bitmap = Bitmap.createBitmap(drawBitmap.getWidth(), drawBitmap.getHeight(), Bitmap.Config.ARGB_8888);
                Canvas canvas = new Canvas(bitmap);
                // With an add value of 0, LightingColorFilter multiplies each RGB channel by the
                // tint's channel over 255: a white pixel under 0xFF336699 becomes 0x336699, while
                // black stays black.
                LightingColorFilter filter = new LightingColorFilter(colorInt, 0);
                // The paint is created once and reused; only its filter and alpha change on each
                // call.
                if (paint == null) {
                    paint = new Paint();
                    paint.setAntiAlias(true);
                    paint.setFilterBitmap(true);
                    paint.setDither(true);
                }
                paint.setColorFilter(filter);
                // The lighting filter leaves alpha alone, so the tint's alpha is applied through
                // the paint instead.
                paint.setAlpha(Color.alpha(colorInt));
                canvas.drawBitmap(drawBitmap, 0, 0, paint);
            } catch (Throwable ignored) {
            }
        }

        if (bitmap != null) {
            drawable = new BitmapDrawable(getResources(), bitmap);
            setImageDrawable(drawable);
            drawableCache.put(colorInt, new CachedBitmap(resId, drawable));
        }
    }

    public final void setTintColor(int color) {
        this.tintColor = color;
        updateImage();
    }

    public final void setColorIndex(int index) {
        this.colorIndex = index;
        updateImage();
    }

    public final void setResId(int newRes) {
        this.resId = newRes;
        updateImage();
    }

    @Override
    public final void onThemeChanged() {
        updateImage();
    }

    @Override
    public final void setNightMode(boolean nightMode) {
        // The flag is not read; the rebuild fetches the current color from ThemeColors.
        updateImage();
    }
}
