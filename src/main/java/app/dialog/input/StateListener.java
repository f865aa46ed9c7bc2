/*
 * Callback pair for start and stop notifications.
 */
package app.dialog.input;

public interface StateListener {
    void onStart();
    void onStop();
}
