package app.home;

import android.view.View;

/**
 * Passes clicks and the clicked view on to SpacingDecoration.onSwitchClick.
 */
public final class OptionClickListener implements View.OnClickListener {
    public final SpacingDecoration owner;

    public OptionClickListener(SpacingDecoration spacingDecoration) {
        this.owner = spacingDecoration;
    }

    @Override
    public final void onClick(View view) {
        SpacingDecoration.onSwitchClick(this.owner, view);
    }
}
