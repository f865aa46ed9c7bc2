package com.caldazo.walkr.theme;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import app.util.ThemeColors;

/**
 * Draws a filled rounded rectangle with a shadow for a ThemeCardLayout. Colors and bounds are read
 * once, at construction.
 */
final class CardBackgroundDrawable extends Drawable {
    private Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
    private RectF rect = new RectF();
    final ThemeCardLayout card;

    CardBackgroundDrawable(ThemeCardLayout view) {
        card = view;
        int borderColor = ThemeColors.resolveColor(card.borderColor, card.shadowColor, card.shape, 0);
        p.setStyle(Paint.Style.FILL);
        p.setColor(borderColor);
        if (card.shadowEnabled) {
            // The shadow color comes from the border color with factor 0.5.
            p.setShadowLayer(card.padding, 0, 0, ThemeColors.withAlpha(borderColor, 0.5f));
        } else {
            // A cardBackgroundColor of -1 falls back to the theme's shadow color.
            p.setShadowLayer(card.padding, 0, 0, card.backgroundColor == -1 ? ThemeHolder.getInstance().getShadowColor() : card.backgroundColor);
        }
        // The rect is inset by the padding on every side so the blur fits inside the card. It
        // uses the card's size at construction. Example: a 300x200 card with padding 10 gives
        // (10,10)-(290,190).
        rect = new RectF(card.padding, card.padding, card.getWidth() - card.padding, card.getHeight() - card.padding);
    }

    @Override
    public final void draw(Canvas canvas) {
        canvas.drawRoundRect(rect, card.radius, card.radius, p);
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
