/*
 * Forwards clicks to SlideActivity.handleClick with the activity it was built for, and that method
 * dismisses only for the scrim.
 */
package app.ui.base;

import android.view.View;

public final class BackClickListener implements View.OnClickListener {
    public final SlideActivity activity;

    public BackClickListener(SlideActivity slideActivity) {
        this.activity = slideActivity;
    }

    @Override
    public final void onClick(View view) {
        SlideActivity.handleClick(this.activity, view);
    }
}
