/*
 * Animator listener that sets the host fragment's pending flag to its ready flag when an animation
 * ends; the start, cancel and repeat callbacks only check their argument.
 */
package app.ui.base;

import android.animation.Animator;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleAnimatorListener implements Animator.AnimatorListener {
    final BaseListFragment host;

    ToggleAnimatorListener(BaseListFragment baseListFragment) {
        this.host = baseListFragment;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        this.host.getClass();
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        BaseListFragment baseListFragment = this.host;
        // Equal flags leave the state unchanged; otherwise pending takes ready's value, so ready
        // true with pending false makes pending true. The getClass calls only null-check the host.
        if (BaseListFragment.isPending(baseListFragment) == BaseListFragment.isReady(baseListFragment)) {
            BaseListFragment.isPending(baseListFragment);
            baseListFragment.getClass();
        } else if (BaseListFragment.isReady(baseListFragment)) {
            BaseListFragment.setPending(baseListFragment, true);
            baseListFragment.getClass();
        } else {
            BaseListFragment.setPending(baseListFragment, false);
            baseListFragment.getClass();
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
