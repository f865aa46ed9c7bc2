/*
 * Handles a dialog whose cancel button closes it and then opens the holder's delete confirmation;
 * confirm only closes it.
 */
package app.sound.ui;

import app.dialog.BaseDialog;
import app.dialog.DialogCallback;

public final class DismissDialogCallback implements DialogCallback {
    final BaseDialog dialog;
    final MixedSoundDetailHolder controller;

    DismissDialogCallback(MixedSoundDetailHolder mixedSoundDetailHolder, BaseDialog baseDialog) {
        this.dialog = baseDialog;
        this.controller = mixedSoundDetailHolder;
    }

    @Override
    public final void onCancel() {
        this.dialog.dismiss();
        // Called after dismiss, so this dialog is already closed when the delete confirmation
        // opens.
        MixedSoundDetailHolder.showDeleteConfirmFor(this.controller);
    }

    @Override
    public final void onConfirm() {
        this.dialog.dismiss();
    }
}
