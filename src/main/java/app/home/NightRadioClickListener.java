/*
 * View listener that holds its NightModeBinder. onRadioClick uses the binder's darkRadioGroup, so
 * this listener belongs only on radios of a dialog that binder built.
 */
package app.home;

import android.view.View;

/**
 * Passes clicks and the clicked view on to NightModeBinder.onRadioClick.
 */
public final class NightRadioClickListener implements View.OnClickListener {
    public final NightModeBinder owner;

    public NightRadioClickListener(NightModeBinder nightModeBinder) {
        this.owner = nightModeBinder;
    }

    @Override
    public final void onClick(View view) {
        NightModeBinder.onRadioClick(this.owner, view);
    }
}
