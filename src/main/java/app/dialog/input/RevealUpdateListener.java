/*
 * Turns each animator frame into the reveal radius and schedules a redraw of the overlay.
 */
package app.dialog.input;

import android.animation.ValueAnimator;

final class RevealUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    final CircularRevealView view;

    RevealUpdateListener(CircularRevealView view) {
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // intValue truncates: with startRadius 40 and an animated value of 500.7, the radius
        // becomes 540.
        int addedLength = CircularRevealView.getStartRadius(view) + ((Float) valueAnimator.getAnimatedValue()).intValue();
        CircularRevealView.setCurrentRadius(view, addedLength);
        view.postInvalidate();
    }
}
