/*
 * After the slide-out animator finishes, clears the animating flag and then finishes the activity,
 * so the window closes only once the sheet has slid fully out.
 */
package app.ui.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class ExitAnimationEndListener extends AnimatorListenerAdapter {
    final SlideActivity activity;

    ExitAnimationEndListener(SlideActivity slideActivity) {
        this.activity = slideActivity;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        SlideActivity slideActivity = this.activity;
        slideActivity.animating = false;
        slideActivity.finish();
    }
}
