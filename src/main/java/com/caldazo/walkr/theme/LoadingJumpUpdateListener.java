/*
 * Passes each animation frame's value to a ThemeLoadingJumpView as its progress, folded so it
 * never exceeds 0.5, then asks the view to redraw.
 */
package com.caldazo.walkr.theme;

import android.animation.ValueAnimator;

final class LoadingJumpUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final ThemeLoadingJumpView view;

    LoadingJumpUpdateListener(ThemeLoadingJumpView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // The animator must produce Float values or the cast fails. A value of 0.7 is stored and
        // then replaced by 0.3, so a run from 0 to 1 becomes a rise to 0.5 and back to 0.
        ThemeLoadingJumpView.setProgress(view, (float) animation.getAnimatedValue());
        if (ThemeLoadingJumpView.getProgress(view) > 0.5) {
            ThemeLoadingJumpView.setProgress(view, 1 - ThemeLoadingJumpView.getProgress(view));
        }
        view.invalidate();
    }
}
