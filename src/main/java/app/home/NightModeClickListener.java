/*
 * View listener that holds its NightModeBinder, so that showDarkModeDialog can read the binder's
 * upgrade flag and replace its radio group. It adds no logic of its own.
 */
package app.home;

import android.view.View;

/**
 * Passes clicks and the clicked view on to NightModeBinder.showDarkModeDialog.
 */
public final class NightModeClickListener implements View.OnClickListener {
    public final NightModeBinder owner;

    public NightModeClickListener(NightModeBinder nightModeBinder) {
        this.owner = nightModeBinder;
    }

    @Override
    public final void onClick(View view) {
        NightModeBinder.showDarkModeDialog(this.owner, view);
    }
}
