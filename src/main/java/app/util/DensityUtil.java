/*
 * Static helpers for dp conversion and layout inflation.
 */
package app.util;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class DensityUtil {
    private DensityUtil() {
    }

    public static int dpToPx(float dp, Context context) {
        // Adding 0.5 before the int cast rounds to nearest. For example, 1 dp at density 1.5 gives
        // 1.5 + 0.5 = 2.0, so 2 rather than the truncated 1.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static View inflate(Context context, int layoutRes) {
        // With no parent, the view is returned detached and its root layout params are dropped.
        return LayoutInflater.from(context).inflate(layoutRes, null, false);
    }

    public static View inflate(ViewGroup parent, int layoutRes, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, attachToRoot);
    }
}
