package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;

import app.prefs.SoundPrefs;
import app.sound.SoundManager;
import host.HostRunner;

import java.lang.reflect.Field;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

@RunWith(HostRunner.class)
public class SoundManagerTest {
    @After
    public void tearDown() {
        SoundManager.stopAll();
    }

    static MediaPlayer player(String name) throws Exception {
        Field field = SoundManager.class.getDeclaredField("players");
        field.setAccessible(true);
        return ((Map<String, MediaPlayer>) field.get(null)).get(name);
    }

    @Test
    public void playAllStartsSelectedSoundsAtTheirStoredVolume() throws Exception {
        SoundPrefs.setActive("rain_heavy", true);
        SoundPrefs.setVolume("rain_heavy", 30);

        SoundManager.playAll();

        assertTrue(player("rain_heavy").isLooping());
        assertEquals(0.3f, shadowOf(player("rain_heavy")).getLeftVolume(), 0.001f);
    }

    @Test
    public void stopAllClearsSelectionSoPlayAllPlaysNothing() throws Exception {
        SoundPrefs.setActive("rain_heavy", true);
        SoundManager.playSelected();
        SoundManager.stopAll();

        SoundManager.playAll();

        assertFalse(SoundPrefs.isActive("rain_heavy"));
        assertFalse(SoundManager.isAnyPlaying());
    }
}
