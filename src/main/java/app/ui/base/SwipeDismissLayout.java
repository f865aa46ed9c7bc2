/*
 * Turns a downward drag on the sheet into swipe-to-dismiss. It takes over a gesture only when the
 * sheet is at its top and the finger moves down past the touch slop. It then moves the sheet with
 * the finger, and on release either hands the drag to SlideActivity for the exit or springs the
 * sheet back.
 */
package app.ui.base;

import app.util.DensityUtil;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;

final class SwipeDismissLayout extends FrameLayout {
    final SlideActivity activity;
    private boolean dismissing;
    private MotionEvent downEvent;
    private int dismissDistance;
    private float touchSlop;

    public SwipeDismissLayout(SlideActivity slideActivity, Context context) {
        super(context, null, 0);
        this.activity = slideActivity;
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        dismissDistance = DensityUtil.dpToPx(120.0f, getContext());
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        // While the sheet's content can still scroll up, the children keep every touch, so inner
        // scrolling wins over the swipe.
        if (this.activity.sheet.canScrollVertically(-1)) {
            return false;
        }
        int action = ev.getAction();
        // Only ACTION_DOWN and ACTION_MOVE are inspected; everything else is left to the
        // children.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_MOVE) {
                return false;
            }
            MotionEvent motionEvent = this.downEvent;
            // Only downward movement is intercepted; upward drags stay with the children.
            return motionEvent != null && ev.getRawY() - motionEvent.getRawY() > this.touchSlop;
        }
        // A copy is kept because the framework reuses MotionEvent objects, and later raw Y deltas
        // are measured from this copy.
        this.downEvent = MotionEvent.obtain(ev);
        return false;
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (this.dismissing) {
            return false;
        }
        int action = event.getAction();
        SlideActivity slideActivity = this.activity;
        // On ACTION_UP or ACTION_CANCEL, a drag beyond 120 dp dismisses and any shorter
        // drag springs back.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            if (event.getRawY() - this.downEvent.getRawY() > this.dismissDistance) {
                // The exit starts from the current drag; for example, a release 300 px below the
                // down point starts the slide-out at 300.
                int rawY = (int) (event.getRawY() - this.downEvent.getRawY());
                SlideActivity.dismissWithOffset(slideActivity, rawY);
            } else if (!this.dismissing) {
                // Springs back to 0 over 300 ms from wherever the sheet sits; dismissing stays
                // true until ContainerResetListener clears it.
                float translationY = slideActivity.sheet.getTranslationY();
                ValueAnimator ofFloat = ValueAnimator.ofFloat(new float[]{0.0f, 1.0f});
                ofFloat.setDuration(300L);
                ofFloat.setInterpolator(new AccelerateDecelerateInterpolator());
                ofFloat.addUpdateListener(animation -> applyAnimatedTranslation(this, translationY, animation));
                ofFloat.addListener(new ContainerResetListener(this));
                ofFloat.start();
                this.dismissing = true;
            }
            return true;
        } else if (action != MotionEvent.ACTION_MOVE) {
            return true;
        } else {
            int height = slideActivity.sheet.getHeight();
            // The sheet follows the drag, clamped from 0 to its height: with an 800 px sheet, a
            // drag of −50 gives 0 and a drag of 900 gives 800.
            float rawY2 = event.getRawY() - this.downEvent.getRawY();
            float translation = 0.0f;
            if (rawY2 >= 0.0f) {
                translation = rawY2 > ((float) height) ? height : rawY2;
            }
            slideActivity.sheet.setTranslationY(translation);
            return true;
        }
    }

    static void resetDismissing(SwipeDismissLayout swipeDismissLayout) {
        swipeDismissLayout.dismissing = false;
    }

    /**
     * Shrinks the start offset linearly: a startY of 100 at value 0.25 gives 75, and value 1 gives
     * 0.
     */
    public static void applyAnimatedTranslation(SwipeDismissLayout swipeLayout, float startY, ValueAnimator animation) {
        swipeLayout.getClass();
        float translation = (1.0f - ((Float) animation.getAnimatedValue()).floatValue()) * startY;
        swipeLayout.activity.sheet.setTranslationY(translation);
    }
}
