/*
 * Sends a click on the loading dialog's cancel button to LoadingDialog.notifyCancel, which calls
 * the callback's onNegative.
 */
package app.dialog.input;

import android.view.View;

public final class DialogDismissListener implements View.OnClickListener {
    public final LoadingDialog dialog;

    public DialogDismissListener(LoadingDialog loadingDialog) {
        dialog = loadingDialog;
    }

    @Override
    public final void onClick(View v) {
        LoadingDialog.notifyCancel(dialog);
    }
}
