/*
 * Ends a spring-back: when the animator finishes it clears the layout's dismissing flag, so
 * SwipeDismissLayout handles touches again.
 */
package app.ui.base;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

final class ContainerResetListener extends AnimatorListenerAdapter {
    final SwipeDismissLayout container;

    ContainerResetListener(SwipeDismissLayout swipeDismissLayout) {
        this.container = swipeDismissLayout;
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        SwipeDismissLayout.resetDismissing(this.container);
    }
}
