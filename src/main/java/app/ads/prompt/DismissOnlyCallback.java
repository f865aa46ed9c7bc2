/*
 * Dialog callback in which the positive button dismisses the dialog and the negative button does
 * nothing.
 */
package app.ads.prompt;

import dialog.BaseDialog;
import dialog.DialogCallback;

public final class DismissOnlyCallback implements DialogCallback {
    final BaseDialog dialog;

    DismissOnlyCallback(BaseDialog baseDialog) {
        this.dialog = baseDialog;
    }

    @Override
    public final void onPositive() {
        this.dialog.dismiss();
    }

    @Override
    public final void onNegative() {
    }
}
