/*
 * View listener that holds its NightModeBinder, whose needUpgrade flag onSwitchClick reads at
 * click time before anything is saved.
 */
package app.home;

import android.view.View;

/**
 * Passes clicks and the clicked view on to NightModeBinder.onSwitchClick.
 */
public final class NightSwitchClickListener implements View.OnClickListener {
    public final NightModeBinder owner;

    public NightSwitchClickListener(NightModeBinder nightModeBinder) {
        this.owner = nightModeBinder;
    }

    @Override
    public final void onClick(View view) {
        NightModeBinder.onSwitchClick(this.owner, view);
    }
}
