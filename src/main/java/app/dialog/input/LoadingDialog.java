/*
 * Dialog with an animated progress view and a cancel button; touches outside it do not close it. A
 * click on the cancel button goes through DialogDismissListener to notifyCancel, which calls the
 * callback's onNegative but does not dismiss the dialog itself. The progress animation starts in
 * show and in showLoading, and stops on dismiss.
 */
package app.dialog.input;

import android.content.Context;
import android.view.View;

import com.caldazo.walkr.theme.ThemeLoadingJumpView;

import dialog.BaseDialog;
import dialog.DialogCallback;

public final class LoadingDialog extends BaseDialog {
    private ThemeLoadingJumpView progressView;
    private View cancelButton;

    public LoadingDialog(Context context) {
        super(context, 2131427393, false, false);
        progressView = findViewById(2131231121);
        cancelButton = findViewById(2131230878);
        cancelButton.setOnClickListener(new DialogDismissListener(this));
        setCanceledOnTouchOutside(false);
    }

    @Override
    public final void dismiss() {
        super.dismiss();
        progressView.stopAnimation();
    }

    public static void notifyCancel(LoadingDialog loadingDialog) {
        // With no callback set, a cancel click does nothing.
        DialogCallback callback = loadingDialog.callback;
        if (callback != null) {
            callback.onNegative();
        }
    }

    public final void showLoading() {
        // INVISIBLE keeps the button's space in the layout.
        cancelButton.setVisibility(View.INVISIBLE);
        progressView.startAnimation();
        progressView.setVisibility(View.VISIBLE);
        setCanceledOnTouchOutside(false);
    }

    @Override
    public final void show() {
        super.show();
        progressView.startAnimation();
    }
}
