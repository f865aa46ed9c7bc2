/*
 * Reacts only to the Done action by clearing the edit text's focus. It returns false, so the
 * action is never consumed and the TextView's own handling still runs.
 */
package ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.caldazo.walkr.theme.ThemeEditText;

/**
 * "Done" on the keyboard ends the editing of a ThemeEditText; the default handling then hides the
 * keyboard.
 */
public final class EditorActionListener implements TextView.OnEditorActionListener {
    private final ThemeEditText editText;

    public EditorActionListener(ThemeEditText editText) {
        this.editText = editText;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            editText.clearFocus();
        }
        return false;
    }
}
