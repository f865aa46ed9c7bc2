package app.home;

import android.view.View;

/**
 * Passes clicks and the clicked view on to SpacingDecoration.onRadioClick.
 */
public final class TertiaryClickListener implements View.OnClickListener {
    public final SpacingDecoration owner;

    public TertiaryClickListener(SpacingDecoration spacingDecoration) {
        this.owner = spacingDecoration;
    }

    @Override
    public final void onClick(View view) {
        SpacingDecoration.onRadioClick(this.owner, view);
    }
}
