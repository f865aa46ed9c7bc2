package app.sound;

import com.caldazo.walkr.theme.ThemeManager;

import kotlin.jvm.internal.Intrinsics;

public final class StringResources {
    /**
     * Looks up a string resource through the theme's context and checks that it is not null.
     */
    public static String getResourceString(int resId, String description) {
        // If getContext() returns null, this call chain throws a NullPointerException before any
        // resource is looked up.
        String string = ThemeManager
                .getInstance()
                .getContext()
                .getResources()
                .getString(resId);
        Intrinsics.checkNotNullExpressionValue(string, description);
        return string;
    }
}
