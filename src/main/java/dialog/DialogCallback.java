/*
 * Receives the button presses that BaseDialog forwards, one call per click.
 */
package dialog;

/**
 * The two buttons of a BaseDialog: apply (positive) and cancel (negative).
 */
public interface DialogCallback {
    void onPositive();

    void onNegative();
}
