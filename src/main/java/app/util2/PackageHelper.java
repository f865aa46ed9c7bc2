/*
 * Wraps a Context's PackageManager for permission checks, package and application lookups, and
 * instant-app detection of a caller. The lookup methods let PackageManager.NameNotFoundException
 * reach the caller. isCallerInstantApp delegates to InstantAppChecker when the caller is this same
 * uid.
 */
package app.util2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Binder;
import app.info.AppInfo;
import app.platform.AppUtil;

public final class PackageHelper {
    protected final Context context;

    public PackageHelper(Context context) {
        this.context = context;
    }

    /**
     * Returns the platform grant result, PERMISSION_GRANTED or PERMISSION_DENIED, for this process
     * or the current IPC caller, not a boolean.
     */
    public final int hasStoragePermission() {
        return this.context.checkCallingOrSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE");
    }

    public final int checkPermission(String permission, String packageName) {
        return this.context.getPackageManager().checkPermission(permission, packageName);
    }

    public final ApplicationInfo getApplicationInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getApplicationInfo(packageName, flags);
    }

    public final CharSequence getAppLabel(String packageName) throws PackageManager.NameNotFoundException {
        Context context = this.context;
        return context.getPackageManager().getApplicationLabel(context.getPackageManager().getApplicationInfo(packageName, 0));
    }

    public final AppInfo getAppLabelAndIcon(String packageName) throws PackageManager.NameNotFoundException {
        Context context = this.context;
        // The ApplicationInfo is fetched once and reused for both label and icon, so both describe
        // the same package record.
        ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
        CharSequence applicationLabel = context.getPackageManager().getApplicationLabel(applicationInfo);
        Drawable applicationIcon = context.getPackageManager().getApplicationIcon(applicationInfo);
        return new AppInfo(applicationLabel, applicationIcon);
    }

    public final PackageInfo getPackageInfo(String packageName, int flags) throws PackageManager.NameNotFoundException {
        return this.context.getPackageManager().getPackageInfo(packageName, flags);
    }

    public final boolean isCallerInstantApp() {
        // A call arriving through Binder from another uid is judged by that uid's package name.
        if (Binder.getCallingUid() != android.os.Process.myUid()) {
            if (AppUtil.hasInstantAppApi()) {
                String nameForUid = this.context.getPackageManager().getNameForUid(Binder.getCallingUid());
                // getNameForUid can return null, for example for an unknown uid; that case answers
                // false, as does a platform without the API.
                if (nameForUid != null) {
                    return this.context.getPackageManager().isInstantApp(nameForUid);
                }
            }
            return false;
        }
        // For the same uid, the answer comes from the cached InstantAppChecker result for this
        // app.
        return InstantAppChecker.isInstantApp(this.context);
    }
}
