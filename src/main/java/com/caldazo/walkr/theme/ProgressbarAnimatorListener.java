/*
 * Rebuilds a ThemeProgressbar's rectangles when its animation is cancelled or ends, and redraws
 * the bar after the end.
 */
package com.caldazo.walkr.theme;

import android.animation.Animator;

final class ProgressbarAnimatorListener implements Animator.AnimatorListener {
    final ThemeProgressbar progressbar;

    ProgressbarAnimatorListener(ThemeProgressbar progressbar) {
        this.progressbar = progressbar;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        // A cancelled Animator also reports an end, so a cancel runs refreshRects twice and the
        // redraw still follows.
        ThemeProgressbar.refreshRects(progressbar);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        ThemeProgressbar.refreshRects(progressbar);
        progressbar.invalidate();
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {

    }

    @Override
    public final void onAnimationStart(Animator animation) {

    }
}
