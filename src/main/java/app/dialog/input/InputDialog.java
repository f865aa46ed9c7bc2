/*
 * Dialog with a single text field whose callback receives the typed text. setCallback wraps an
 * InputCallback in a DialogCallback: a positive action passes the field's current text and a
 * negative one calls onCancelClick. show focuses the field and forces the soft keyboard open, and
 * dismiss hides the keyboard again.
 */
package app.dialog.input;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import dialog.BaseDialog;
import dialog.DialogCallback;

public final class InputDialog extends BaseDialog {
    protected EditText inputView;

    public InputDialog(Context context) {
        super(context, 2131427391, true, true);
        inputView = findViewById(2131231094);
    }

    public final String getInputText() {
        return inputView.getText().toString();
    }

    public final EditText getInputView() {
        return inputView;
    }

    /**
     * Replaces any earlier callback. The text is read when the positive action fires, not when the
     * callback is set.
     */
    public final void setCallback(InputCallback inputCallback) {
        setCallback(new DialogCallback() {
            @Override
            public void onPositive() {
                inputCallback.onApplyClick(getInputText());
            }

            @Override
            public void onNegative() {
                inputCallback.onCancelClick();
            }
        });
    }

    @Override
    public final void dismiss() {
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(inputView.getWindowToken(), 0);
        super.dismiss();
    }

    @Override
    public final void show() {
        super.show();
        // Focus goes to the input first so the keyboard attaches to it.
        inputView.requestFocus();
        ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                .toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);
    }
}
