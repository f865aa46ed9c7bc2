/*
 * Carries a click to the static SaveMixedHolder.onPlayAllClick; the clicked view is discarded and
 * only the three captured values reach the handler.
 */
package app.sound.ui;

import android.view.View;

import app.viewmodel.MixedViewModel;

/**
 * Forwards clicks to SaveMixedHolder.onPlayAllClick with the flag, holder and view model
 * captured at construction.
 */
public final class MixedDialogClickListener implements View.OnClickListener {
    /**
     * Final, so a change in enabled state reaches the handler only after a new listener replaces
     * this one.
     */
    public final boolean enabled;
    public final SaveMixedHolder holder;
    public final MixedViewModel viewModel;

    public MixedDialogClickListener(boolean enabled, SaveMixedHolder holder, MixedViewModel mixedViewModel) {
        this.enabled = enabled;
        this.holder = holder;
        this.viewModel = mixedViewModel;
    }

    @Override
    public final void onClick(View view) {
        SaveMixedHolder.onPlayAllClick(this.enabled, this.holder, this.viewModel);
    }
}
