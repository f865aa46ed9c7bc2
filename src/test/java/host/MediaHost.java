package host;

import android.content.Context;

import com.caldazo.whitenoise.relax.night.sleep.R;

import java.lang.reflect.Field;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Host media info for Robolectric: MediaPlayer.create(context, R.raw.x) opens
 * "android.resource://package/id", which the shadow player plays only if it knows it.
 */
public final class MediaHost {
    /** Registers every res/raw sound (10 minutes long, prepared at once); HostRunner calls it at each test's start. */
    public static void register() {
        Context context = RuntimeEnvironment.getApplication();
        try {
            for (Field field : R.raw.class.getFields()) {
                DataSource source = DataSource.toDataSource("android.resource://" + context.getPackageName() + "/" + field.getInt(null));
                ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(600_000, 0));
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
