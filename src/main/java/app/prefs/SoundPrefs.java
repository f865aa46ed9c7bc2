/*
 * Static accessors over one private preferences file, fetched from ThemeManager's context on every
 * call. Writes use apply, so they are saved in the background.
 */
package app.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.caldazo.walkr.theme.ThemeManager;

/**
 * Per-sound state kept across runs, keyed by the sound's file name: whether it is active (selected
 * to play) and its volume in percent.
 */
public final class SoundPrefs {
    public static final int DEFAULT_VOLUME = 100;

    private static SharedPreferences prefs() {
        return ThemeManager.getInstance().getContext().getSharedPreferences("sound_prefs", Context.MODE_PRIVATE);
    }

    public static boolean isActive(String id) {
        // A sound that was never set reads as inactive; likewise, getVolume returns 100 until a
        // volume is stored.
        return prefs().getBoolean("active_" + id, false);
    }

    /**
     * Keys are a prefix plus the id. For example, id x uses active_x here and volume_x for its
     * volume.
     */
    public static void setActive(String id, boolean active) {
        prefs().edit().putBoolean("active_" + id, active).apply();
    }

    public static int getVolume(String id) {
        return prefs().getInt("volume_" + id, DEFAULT_VOLUME);
    }

    public static void setVolume(String id, int volume) {
        prefs().edit().putInt("volume_" + id, volume).apply();
    }
}
