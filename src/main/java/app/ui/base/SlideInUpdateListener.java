/*
 * Drives the slide-in frame by frame. Translation is height × (1 − value), so a 1000 px sheet
 * moves through 1000, 500 and 0 at values 0, 0.5 and 1, while scrim alpha rises from 0 to 1.
 */
package app.ui.base;

import android.animation.ValueAnimator;
import android.view.View;

public final class SlideInUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SlideActivity activity;

    public SlideInUpdateListener(SlideActivity slideActivity) {
        this.activity = slideActivity;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        SlideActivity slideActivity = this.activity;
        // Frames before the sheet is laid out are skipped, since a zero height would put it at
        // rest in view.
        if (slideActivity.sheet.getHeight() == 0) {
            return;
        }
        float floatValue = ((Float) animation.getAnimatedValue()).floatValue();
        slideActivity.sheet.setTranslationY(slideActivity.sheet.getHeight() * (1.0f - floatValue));
        slideActivity.scrim.setAlpha(floatValue);
        // The root starts INVISIBLE in onCreate and becomes VISIBLE on the first placed frame.
        if (slideActivity.rootView.getVisibility() != View.VISIBLE) {
            slideActivity.rootView.setVisibility(View.VISIBLE);
        }
    }
}
