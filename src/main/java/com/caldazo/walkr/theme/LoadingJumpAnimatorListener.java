/*
 * Advances a ThemeLoadingJumpView's highlight index by one each time its animation repeats; the
 * start and end callbacks only defer to the adapter.
 */
package com.caldazo.walkr.theme;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class LoadingJumpAnimatorListener extends AnimatorListenerAdapter {
    final ThemeLoadingJumpView view;

    LoadingJumpAnimatorListener(ThemeLoadingJumpView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
        super.onAnimationRepeat(animation);
        // No wrapping happens here, so after three repeats the index is three above where it
        // began.
        ThemeLoadingJumpView.setHighlightIndex(view, ThemeLoadingJumpView.getHighlightIndex(view) + 1);
    }

    @Override
    public final void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
    }
}
