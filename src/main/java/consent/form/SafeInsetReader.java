/*
 * Calls getSafeInsetBottom on the given display cutout and does not keep the value it returns.
 */
package consent.form;

import android.view.DisplayCutout;

public final class SafeInsetReader {
    public static void readSafeInsetBottom(DisplayCutout displayCutout) {
        displayCutout.getSafeInsetBottom();
    }
}
