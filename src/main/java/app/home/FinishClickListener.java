package app.home;

import android.view.View;

/**
 * Finish button handler that dismisses the owning fragment, the same call the share button ends
 * with.
 */
public final class FinishClickListener implements View.OnClickListener {
    public final AboutFragment owner;

    public FinishClickListener(AboutFragment aboutFragment) {
        this.owner = aboutFragment;
    }

    @Override
    public final void onClick(View view) {
        this.owner.dismiss();
    }
}
