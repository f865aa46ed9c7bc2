package app.home;

import android.view.View;

/**
 * Passes clicks and the clicked view on to SpacingDecoration.showDarkModeDialog.
 */
public final class SecondaryClickListener implements View.OnClickListener {
    public final SpacingDecoration owner;

    public SecondaryClickListener(SpacingDecoration spacingDecoration) {
        this.owner = spacingDecoration;
    }

    @Override
    public final void onClick(View view) {
        SpacingDecoration.showDarkModeDialog(this.owner, view);
    }
}
