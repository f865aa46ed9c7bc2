/*
 * When the slide-in animator finishes, clears the activity's animating flag; until then animateOut
 * ignores back presses and dismiss requests.
 */
package app.ui.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class EnterAnimationEndListener extends AnimatorListenerAdapter {
    final SlideActivity activity;

    EnterAnimationEndListener(SlideActivity slideActivity) {
        this.activity = slideActivity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        this.activity.animating = false;
    }
}
