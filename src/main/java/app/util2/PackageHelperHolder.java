/*
 * Lazily creates one shared PackageHelper under the holder instance's lock, so concurrent first
 * calls build only one.
 */
package app.util2;

import android.content.Context;

public final class PackageHelperHolder {
    private static PackageHelperHolder instance = new PackageHelperHolder();
    private PackageHelper helper = null;

    public static PackageHelper getInstance(Context context) {
        PackageHelperHolder packageHelperHolder = instance;
        PackageHelper helper;
        synchronized (packageHelperHolder) {
            if (packageHelperHolder.helper == null) {
                // The application context is preferred so the shared helper holds no Activity, and
                // once the helper exists, later calls ignore their context argument.
                if (context.getApplicationContext() != null) {
                    context = context.getApplicationContext();
                }
                packageHelperHolder.helper = new PackageHelper(context);
            }
            helper = packageHelperHolder.helper;
        }
        return helper;
    }
}
