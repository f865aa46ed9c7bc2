/*
 * Handles the dialog that confirms deleting a mix. Confirm asks the holder's MixedViewModel to
 * delete the holder's SoundMixed, and both buttons close the dialog.
 */
package app.sound.ui;

import app.dialog.BaseDialog;
import app.dialog.DialogCallback;
import app.viewmodel.MixedViewModel;

public final class ApplyDialogCallback implements DialogCallback {
    final MixedSoundDetailHolder controller;
    final BaseDialog dialog;

    ApplyDialogCallback(MixedSoundDetailHolder mixedSoundDetailHolder, BaseDialog baseDialog) {
        this.controller = mixedSoundDetailHolder;
        this.dialog = baseDialog;
    }

    @Override
    public final void onCancel() {
        this.dialog.dismiss();
    }

    @Override
    public final void onConfirm() {
        MixedSoundDetailHolder mixedSoundDetailHolder = this.controller;
        ((MixedViewModel) MixedSoundDetailHolder.getHost(mixedSoundDetailHolder).getValue()).deleteMixed(mixedSoundDetailHolder.getSoundMixed());
        // Runs only after deleteMixed returns, so an exception from the delete leaves the dialog
        // open.
        this.dialog.dismiss();
    }
}
