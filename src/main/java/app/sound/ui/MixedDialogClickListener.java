package app.sound.ui;

import android.view.View;

import app.viewmodel.MixedViewModel;

/**
 * Forwards clicks to SoundPlayAllHolder.onPlayAllClick with the flag, holder and view model
 * captured at construction.
 */
public final class MixedDialogClickListener implements View.OnClickListener {
    public final boolean enabled;
    public final SoundPlayAllHolder dialog;
    public final MixedViewModel viewModel;

    public MixedDialogClickListener(boolean z, SoundPlayAllHolder soundPlayAllHolder, MixedViewModel mixedViewModel) {
        this.enabled = z;
        this.dialog = soundPlayAllHolder;
        this.viewModel = mixedViewModel;
    }

    @Override
    public final void onClick(View view) {
        SoundPlayAllHolder.onPlayAllClick(this.enabled, this.dialog, this.viewModel);
    }
}
