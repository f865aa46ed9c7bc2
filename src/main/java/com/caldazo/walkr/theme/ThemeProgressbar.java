/*
 * Draws a rounded progress bar that is vertical when the view is taller than wide and horizontal
 * otherwise. A track rect covers the whole view and a fill rect is sized to progress out of
 * maxProgress. setProgress stores the value, recomputes fillRect and clipRect through updateRects,
 * and plays a short animator that moves the fill edge from the old value to the new one. The rects
 * are first sized in onDraw, because width and height are zero before layout; until then
 * setProgress only stores the value. Colors come from attributes or ThemeColors and are reapplied
 * on theme and night-mode changes.
 */
package com.caldazo.walkr.theme;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import themekit.ThemeChangeListener;
import app.util.ThemeColors;

public class ThemeProgressbar extends View implements ThemeChangeListener {
    private int cornerRadius;
    private Paint fillPaint;
    private Paint trackPaint;
    private RectF fillRect;
    private RectF trackRect;
    private RectF clipRect;
    private int fillColor;
    private int trackColor;
    private int colorIndex;
    private int trackColorIndex;
    /**
     * progress and lastProgress are the animation's end and start values; maxProgress is the value
     * of a full bar.
     */
    private long progress = 0L;
    private long lastProgress = 0L;
    private long maxProgress = 100L;
    private ValueAnimator animator;
    /**
     * Set from the attribute to skip the clip that onDraw applies to short fills.
     */
    private boolean clipDisabled = false;

    public ThemeProgressbar(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ThemeProgressbar);
        colorIndex = ta.getInteger(R.styleable.ThemeProgressbar_pb_colorIndex, 2);
        cornerRadius = ta.getDimensionPixelOffset(R.styleable.ThemeProgressbar_pb_cornerRadius, 0);
        fillColor = ta.getColor(R.styleable.ThemeProgressbar_pb_fillColor, -1024);
        trackColor = ta.getColor(R.styleable.ThemeProgressbar_pb_trackColor, -1024);
        // The track's theme color index is fixed and has no attribute.
        trackColorIndex = 1;
        clipDisabled = ta.getBoolean(R.styleable.ThemeProgressbar_pb_clipDisabled, false);
        ta.recycle();

        ThemeHolder.getInstance().addListener(this);

        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        updateColors();

        fillRect = new RectF();
        trackRect = new RectF();
        clipRect = new RectF();

        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(300L);
        // Interpolates between lastProgress and progress, keeping the fill at least as long as the
        // bar is thick so its rounded ends stay whole. Only fillRect moves here; clipRect keeps
        // the target value that updateRects set.
        animator.addUpdateListener(valueAnimator -> {
            float p = lastProgress + ((float) valueAnimator.getAnimatedValue()) * (progress - lastProgress);
            if (getHeight() > getWidth()) {
                fillRect.top = getHeight() - Math.max(p / maxProgress * getHeight(), getWidth());
            } else {
                fillRect.right = Math.max(p / maxProgress * getWidth(), getHeight());
            }
            invalidate();
        });
        animator.addListener(new ProgressbarAnimatorListener(ThemeProgressbar.this));
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // first draw: size the rects to the view
        if (trackRect.right == 0f) {
            trackRect.right = getWidth();
            trackRect.bottom = getHeight();
            if (getHeight() > getWidth()) {
                fillRect.right = getWidth();
            }
            fillRect.bottom = getHeight();
            // Reapplies the stored progress at the real size; lastProgress becomes equal to it, so
            // no animation starts.
            setProgress(progress);
        }
        // Without a corner radius attribute, corners use a third of the shorter side, so a
        // 20-pixel-high bar gets about 6.45.
        float cr = Math.min(trackRect.height(), trackRect.width()) / 3.1f;
        if (cornerRadius > 0) cr = cornerRadius;
        canvas.drawRoundRect(trackRect, cr, cr, trackPaint);

        // When the true length is under two corner radii, drawing is clipped to that length;
        // setting clipDisabled turns this off.
        float length = getHeight() > getWidth() ? clipRect.height() : clipRect.width();
        // Example: width 200, height 20 and progress 5 of 100 give clipRect a right edge of 10 but
        // fillRect a right edge of 20; 10 is under 2 * 6.45, so only the first 10 pixels of the
        // rounded fill are drawn.
        if (length < 2 * cr && fillRect.width() > 0 && !clipDisabled) {
            canvas.clipRect(clipRect);
        }
        canvas.drawRoundRect(fillRect, cr, cr, fillPaint);
    }

    /**
     * Package-level entry point to the private updateRects.
     */
    static void refreshRects(ThemeProgressbar progressbar) {
        progressbar.updateRects();
    }

    private void updateColors() {
        // A fixed fill color also sets the track default: without a track color, the track is the
        // fill color passed through ThemeColors.withAlpha with 0.3. Otherwise the fill comes from
        // colorIndex and the track from trackColorIndex, with a track color attribute still taking
        // precedence.
        if (fillColor != -1024) {
            fillPaint.setColor(fillColor);
            if (trackColor != -1024) {
                trackPaint.setColor(trackColor);
            } else {
                trackPaint.setColor(ThemeColors.withAlpha(fillColor, 0.3F));
            }
        } else {
            fillPaint.setColor(ThemeColors.colorForType(colorIndex, 0));
            if (trackColor != -1024) {
                trackPaint.setColor(trackColor);
            } else {
                trackPaint.setColor(ThemeColors.colorForType(trackColorIndex, 0));
            }
        }
        invalidate();
    }

    private void updateRects() {
        long p = progress;
        if (getHeight() > getWidth()) {
            // Zero progress collapses the fill: its top moves to the bottom edge here, and in the
            // horizontal case its right edge moves to 0.
            if (p == 0L) {
                fillRect.top = getHeight();
            } else {
                clipRect.right = fillRect.right;
                // clipRect marks the true filled length, while fillRect.top is pushed up to at
                // least the bar's width so the rounded ends fit; onDraw clips to clipRect when the
                // fill is short.
                clipRect.top = getHeight() - ((float) progress / maxProgress) * getHeight();
                clipRect.bottom = fillRect.bottom;
                clipRect.left = fillRect.left;

                fillRect.top = getHeight() - Math.max(((float) progress / maxProgress) * getHeight(), getWidth());
            }
        } else {
            if (p == 0L) {
                fillRect.right = 0f;
            } else {
                // Example: width 200 and progress 50 of 100 give clipRect a right edge of 100;
                // fillRect's right edge is the larger of that and the height.
                clipRect.right = ((float) progress / maxProgress) * getWidth();
                clipRect.top = fillRect.top;
                clipRect.bottom = fillRect.bottom;
                clipRect.left = fillRect.left;

                fillRect.right = Math.max(clipRect.right, getHeight());
            }
        }
    }

    public final void setProgress(long targetProgress) {
        lastProgress = progress;
        progress = targetProgress;
        // Before layout the width is 0, so only the value is kept, and the first onDraw applies
        // it.
        if (getWidth() != 0) {
            updateRects();
            invalidate();
            // The first draw passes the stored value again: nothing to animate.
            if (lastProgress != progress) animator.start();
        }
    }

    @Override
    public final void setBackgroundColor(int bgColor) {
        trackColor = bgColor;
        updateColors();
    }

    @Override
    public final void onThemeChanged() {
        updateColors();
    }

    @Override
    public final void setNightMode(boolean nightMode) {
        updateColors();
    }
}
