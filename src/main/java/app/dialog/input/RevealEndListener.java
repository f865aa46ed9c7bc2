/*
 * When the reveal animation ends, clears the view's animating flag and releases its overlay and
 * snapshot; AnimatorListenerAdapter supplies empty versions of the other callbacks.
 */
package app.dialog.input;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class RevealEndListener extends AnimatorListenerAdapter {
    final CircularRevealView view;

    RevealEndListener(CircularRevealView circularRevealView) {
        this.view = circularRevealView;
    }

    public final void onAnimationEnd(Animator animation) {
        CircularRevealView.clearAnimating(view);
        CircularRevealView.release(view);
    }
}
