/*
 * Drives the slide-out as the value runs from 1 to 0, with translation = (height − offset) × (1 −
 * value) + offset. Example: height 1000 and offset 300 give 300, 650 and 1000 at values 1, 0.5 and
 * 0, while the scrim fades out alongside.
 */
package app.ui.base;

import android.animation.ValueAnimator;

public final class SlideOutUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final SlideActivity activity;
    public final int offset;

    public SlideOutUpdateListener(SlideActivity slideActivity, int offset) {
        this.activity = slideActivity;
        this.offset = offset;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        SlideActivity slideActivity = this.activity;
        slideActivity.getClass();
        float floatValue = ((Float) animation.getAnimatedValue()).floatValue();
        slideActivity.sheet.setTranslationY((slideActivity.sheet.getHeight() - this.offset) * (1.0f - floatValue) + this.offset);
        slideActivity.scrim.setAlpha(floatValue);
    }
}
