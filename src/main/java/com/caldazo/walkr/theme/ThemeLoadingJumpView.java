/*
 * Draws a loading indicator: a horizontal row of filled dots in the theme's primary color, where
 * one dot at a time rises from the vertical center toward the top edge. startAnimation hands this
 * view to listener objects on a repeating 0-to-1 animator. The static accessors give package code
 * access to progress and highlightIndex, which onDraw reads to place the dots. stopAnimation
 * cancels the animator and resets both fields to zero.
 */
package com.caldazo.walkr.theme;

import app.util.DensityUtil;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

import themekit.ThemeChangeListener;

public class ThemeLoadingJumpView extends View implements ThemeChangeListener {

    private Paint dotPaint;
    private float dotRadius;
    private float progress = 0f;
    private int highlightIndex = 0;
    private ValueAnimator animator;

    public ThemeLoadingJumpView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        ThemeHolder.getInstance().addListener(this);

        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.ThemeLoadingJumpView);
        // Radius in pixels; without the attribute it defaults to 8 dp.
        dotRadius = ta.getDimensionPixelOffset(R.styleable.ThemeLoadingJumpView_jump_dotRadius, DensityUtil.dpToPx(8f, context));
        ta.recycle();

        dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        dotPaint.setStyle(Paint.Style.FILL);
        dotPaint.setColor(ThemeHolder.getInstance().getPrimaryColor());
    }

    @Override
    public final void onThemeChanged() {
        dotPaint.setColor(ThemeHolder.getInstance().getPrimaryColor());
        postInvalidate();
    }

    /**
     * Night mode leaves the dots unchanged; only a theme change recolors them.
     */
    @Override
    public final void setNightMode(boolean nightMode) {
    }

    static float getProgress(ThemeLoadingJumpView view) {
        return view.progress;
    }

    static int getHighlightIndex(ThemeLoadingJumpView view) {
        return view.highlightIndex;
    }

    static void setProgress(ThemeLoadingJumpView view, float progress) {
        view.progress = progress;
    }

    static void setHighlightIndex(ThemeLoadingJumpView view, int highlightIndex) {
        view.highlightIndex = highlightIndex;
    }

    public final void startAnimation() {
        // Stopping first ends any earlier animator, so a repeated call does not leave the previous
        // one running alongside the new one.
        stopAnimation();
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(400L);
        animator.setInterpolator(new LinearInterpolator());
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setRepeatMode(ValueAnimator.RESTART);
        animator.addUpdateListener(new LoadingJumpUpdateListener(this));
        animator.addListener(new LoadingJumpAnimatorListener(this));
        if (!animator.isRunning()) {
            animator.start();
        }
    }

    public final void stopAnimation() {
        if (animator == null) return;
        clearAnimation();
        animator.setRepeatCount(0);
        animator.cancel();
        animator.end();
        // Both fields are reset so that the next draw shows the row level, with no dot raised.
        progress = 0f;
        highlightIndex = 0;
    }

    @Override
    protected final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Each dot takes a slot four radii wide and sits in its middle: width 320 with radius 8
        // gives 10 dots centered at 16, 48, 80 and so on. If the view is narrower than one slot,
        // dots is 0 and the loop, modulo included, never runs.
        int dots = (int) (getWidth() / (dotRadius * 4));
        float dotInterval = dotRadius * 4f;
        // only the highlighted dot jumps, the rest stay centered
        for (int i = 0; i < dots; i++) {
            // highlightIndex wraps by modulo, so it can keep counting past the dot count. The
            // raised dot's center is at h/2 * (1 - progress): at progress 0.5 on a 40-pixel-high
            // view it sits at y = 10.
            if (i == highlightIndex % dots) {
                canvas.drawCircle((dotInterval / 2f) + i * dotInterval, getHeight() / 2f - (getHeight() / 2f) * progress, dotRadius, dotPaint);
            } else {
                canvas.drawCircle((dotInterval / 2f) + i * dotInterval, getHeight() / 2, dotRadius, dotPaint);
            }
        }
    }
}
