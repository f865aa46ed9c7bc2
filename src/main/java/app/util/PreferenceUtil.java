/*
 * Holds two helpers: one resolves a cursor column index by name with fallbacks, the other wraps
 * one private SharedPreferences file. init must run before any preference getter or setter,
 * because each of them throws an uninitialized-property exception while prefs is unset.
 */
package app.util;

import android.content.SharedPreferences;
import android.database.Cursor;
import android.os.Build;
import android.util.Log;

import java.util.Arrays;

import android.content.Context;
import kotlin.jvm.internal.Intrinsics;

public final class PreferenceUtil {
    private static SharedPreferences prefs;

    /**
     * Tries the exact name, then the backticked name, then a suffix match on API 25 and lower. If
     * nothing matches, throws IllegalArgumentException listing the available columns.
     */
    public static int getColumnIndexOrThrow(Cursor cursor, String name) {
        int i = -1;
        int columnIndex = cursor.getColumnIndex(name);
        if (columnIndex < 0) {
            columnIndex = cursor.getColumnIndex("`" + name + "`");
        }
        if (columnIndex >= 0) {
            i = columnIndex;
        } else if (Build.VERSION.SDK_INT <= 25 && name.length() != 0) {
            // Older platforms may report column names with a table prefix, so match by suffix.
            String[] columnNames = cursor.getColumnNames();
            String suffix = '.' + name;
            String backtickSuffix = "." + name + "`";
            int index = 0;

            while (true) {
                if (index >= columnNames.length) {
                    break;
                }
                String columnName = columnNames[index];
                // Example: name "id" matches "user.id" or "`user.id`". The length check needs the
                // name plus at least two characters, so ".id" (3 characters) is rejected. The
                // first match wins.
                if (columnName.length() >= name.length() + 2 && (columnName.endsWith(suffix) || (columnName.charAt(0) == '`' && columnName.endsWith(backtickSuffix)))) {
                    i = index;
                    break;
                }
                index++;
            }
        }
        if (i >= 0) {
            return i;
        }
        String names;
        try {
            // Column names are gathered only for the error message; if that fails, the list is
            // left empty.
            names = Arrays.toString(cursor.getColumnNames());
        } catch (Exception e) {
            Log.d("RoomCursorUtil", "Cannot collect column names for debug purposes", e);
            names = "";
        }
        throw new IllegalArgumentException("column '" + name + "' does not exist. Available columns: " + names);
    }

    public static boolean getBooleanPref(String key) {
        SharedPreferences _prefs = prefs;
        if (_prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sp");
            throw null;
        }
        // Keys that are not set read as false.
        return _prefs.getBoolean(key, false);
    }

    public static String getThemeName() {
        SharedPreferences _prefs = prefs;
        if (_prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sp");
            throw null;
        }
        // Defaults to "theme_green" when the key is not set; a null result becomes an empty
        // string.
        String result = _prefs.getString("KEY_THEME", "theme_green");
        return result == null ? "" : result;
    }

    public static void init(Context context) {
        // MODE_PRIVATE limits the file to this app.
        SharedPreferences sharedPreferences = context.getSharedPreferences("coco_shared_preference", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "getSharedPreferences(...)");
        prefs = sharedPreferences;
    }

    public static void putBoolean(String key, boolean value) {
        SharedPreferences _prefs = prefs;
        if (_prefs == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sp");
            throw null;
        }
        // apply updates the in-memory values at once and writes to disk in the background.
        _prefs.edit().putBoolean(key, value).apply();
    }
}
