/*
 * Sets the window's navigation bar colour, using the Window call available since API 21.
 */
package app.systembar;

import android.app.Activity;

/**
 * Colours the navigation bar.
 */
public final class NavigationBarUtil {
    public static void setColor(Activity activity, int color) {
        activity.getWindow().setNavigationBarColor(color);
    }
}
