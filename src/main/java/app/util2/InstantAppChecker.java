/*
 * Two platform helpers. isInstantApp reports whether the app runs as an instant app and caches the
 * answer per application context under the class lock, recomputing when given a different
 * application context. applyFontWeight returns a typeface with the user's font weight adjustment
 * applied, or null when there is nothing to apply.
 */
package app.util2;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Build;
import app.math.MathUtil;
import app.platform.AppUtil;

public final class InstantAppChecker {
    private static Context appContext = null;
    private static Boolean cachedInstantApp = null;

    public static synchronized boolean isInstantApp(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (appContext != null && cachedInstantApp != null && appContext == applicationContext) {
            return cachedInstantApp.booleanValue();
        }
        // Cleared first so a different application context never reuses the old answer.
        cachedInstantApp = null;
        if (AppUtil.hasInstantAppApi()) {
            cachedInstantApp = Boolean.valueOf(applicationContext.getPackageManager().isInstantApp());
        } else {
            // without the platform API, look for the instant-app runtime class
            try {
                context.getClassLoader().loadClass("com.google.android.instantapps.supervisor.InstantAppsRuntime");
                cachedInstantApp = true;
            } catch (ClassNotFoundException e) {
                cachedInstantApp = false;
            }
        }
        appContext = applicationContext;
        return cachedInstantApp.booleanValue();
    }

    public static Typeface applyFontWeight(Configuration configuration, Typeface typeface) {
        if (Build.VERSION.SDK_INT >= 31 && configuration.fontWeightAdjustment != Integer.MAX_VALUE && configuration.fontWeightAdjustment != 0) {
            // The weight is clamped to 1..1000: 400 plus an adjustment of 300 gives 700, while 900
            // plus 300 gives 1000.
            return Typeface.create(typeface, MathUtil.clamp(typeface.getWeight() + configuration.fontWeightAdjustment, 1, 1000), typeface.isItalic());
        }
        // Null covers API levels below 31, an undefined adjustment and an adjustment of zero, so
        // callers keep their own typeface.
        return null;
    }
}
