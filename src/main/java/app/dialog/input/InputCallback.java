/*
 * Callback interface for an input dialog's apply and cancel buttons.
 */
package app.dialog.input;

/**
 * The buttons of an InputDialog: apply hands over the text entered.
 */
public interface InputCallback {
    void onApplyClick(String text);

    void onCancelClick();
}
