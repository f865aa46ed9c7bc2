/*
 * Holds the state that TintDrawable instances are built from: the wrapped drawable's state, the
 * tint list and the tint mode.
 */
package app.tint;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;

final class TintDrawableState extends Drawable.ConstantState {
    int changingConfigs;
    Drawable.ConstantState drawableState;
    ColorStateList tintList;
    PorterDuff.Mode tintMode;

    @Override
    public final Drawable newDrawable() {
        return new TintDrawable(this, null);
    }

    /**
     * Null gives no tint list and the default mode. Otherwise the source's fields are taken over
     * by reference, so the list and the inner state are shared.
     */
    TintDrawableState(TintDrawableState tintDrawableState) {
        this.tintList = null;
        this.tintMode = TintConstants.DEFAULT_TINT_MODE;
        if (tintDrawableState != null) {
            this.changingConfigs = tintDrawableState.changingConfigs;
            this.drawableState = tintDrawableState.drawableState;
            this.tintList = tintDrawableState.tintList;
            this.tintMode = tintDrawableState.tintMode;
        }
    }

    @Override
    public final int getChangingConfigurations() {
        Drawable.ConstantState constantState = this.drawableState;
        // ORs this state's flags with the wrapped state's, e.g. 0x1 | 0x4 gives 0x5; with no
        // wrapped state it adds 0.
        return this.changingConfigs | (constantState != null ? constantState.getChangingConfigurations() : 0);
    }

    @Override
    public final Drawable newDrawable(Resources resources) {
        return new TintDrawable(this, resources);
    }
}
