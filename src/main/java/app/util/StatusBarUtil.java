/*
 * Static window helpers for the status bar's colour and icon tint.
 */
package app.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/**
 * Colours the status bar and switches it to dark icons.
 */
public final class StatusBarUtil {
    public static void setColor(Activity activity, int color) {
        Window window = activity.getWindow();
        // A translucent status bar ignores the colour, so translucency is cleared and
        // bar-background drawing enabled before setStatusBarColor.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /**
     * Dark status bar icons for a light bar; false where the platform has none (below API 23).
     */
    public static boolean setLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        // The OR keeps the flags already set on the decor view while adding the light-status flag.
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return true;
    }
}
