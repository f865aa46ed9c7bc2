/*
 * Keeps a fixed catalogue of looping ambient sounds and a static map from each sound's file name
 * to its live MediaPlayer, and lets callers start, pause, resume, stop and set volume on them.
 * Players are created on first start from the catalogue entry, kept in the map while paused, and
 * released and removed when stopped, so the map is the only record of what is loaded. Which sounds
 * are selected and at what volume comes from SoundPrefs. Changes are announced on the default
 * EventBus as SoundEvents named event_play_active, event_play_inactive or event_update_active.
 */
package app.sound;

import android.media.MediaPlayer;

import de.greenrobot.event.EventBus;

import com.caldazo.walkr.theme.ThemeManager;

import app.model.SoundEvent;
import app.model.SoundBean;
import app.prefs.SoundPrefs;
import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class SoundManager {
    /**
     * Live players keyed by the catalogue file name; a key is present from startSound until
     * stopSound, stopAll or restoreState releases its player, and a paused player stays in the
     * map.
     */
    private static HashMap<String, MediaPlayer> players = new HashMap<>();

    public static final int DEFAULT_ID = 0;

    /**
     * Built when the class is first used, so ThemeManager must already hold a context by then,
     * because each display name is read through it. Each entry's file name is the key used by
     * players, SoundPrefs and findSound, and the first entry is the fallback that findSound
     * returns.
     */
    private static final SoundBean[] SOUNDS = new SoundBean[]{
            new SoundBean(StringResources.getResourceString(R.string.bird_spring, "getString(...)"), "bird_spring", false, R.drawable.ic_bird, 2131623942),
            new SoundBean(StringResources.getResourceString(R.string.bird_cuckoo, "getString(...)"), "bird_cuckoo", false, 2131165458, 2131623938),
            new SoundBean(StringResources.getResourceString(R.string.bird_owl, "getString(...)"), "bird_owl", false, 2131165469, 2131623940),
            new SoundBean(StringResources.getResourceString(R.string.bird_park, "getString(...)"), "bird_park", true, 2131165470, 2131623941),
            new SoundBean(StringResources.getResourceString(R.string.bird_mountain, "getString(...)"), "bird_mountain", true, 2131165466, 2131623939),
            new SoundBean(StringResources.getResourceString(R.string.animal_cicada, "getString(...)"), "animal_cicada", false, 2131165452, 2131623936),
            new SoundBean(StringResources.getResourceString(R.string.animal_frog, "getString(...)"), "animal_frog", false, 2131165462, 2131623937),
            new SoundBean(StringResources.getResourceString(R.string.campfire, "getString(...)"), "campfire", true, 2131165460, 2131623943),
            new SoundBean(StringResources.getResourceString(R.string.rain_storm, "getString(...)"), "rain_storm", false, 2131165476, 2131623954),
            new SoundBean(StringResources.getResourceString(R.string.rain_heavy, "getString(...)"), "rain_heavy", false, 2131165474, 2131623952),
            new SoundBean(StringResources.getResourceString(R.string.rain_forest, "getString(...)"), "rain_forest", false, 2131165473, 2131623951),
            new SoundBean(StringResources.getResourceString(R.string.rain_lake, "getString(...)"), "rain_lake", false, 2131165475, 2131623953),
            new SoundBean(StringResources.getResourceString(R.string.rain_thunder, "getString(...)"), "rain_thunder", true, 2131165477, 2131623955),
            new SoundBean(StringResources.getResourceString(R.string.rain_window, "getString(...)"), "rain_window", true, 2131165478, 2131623956),
            new SoundBean(StringResources.getResourceString(R.string.rain_car, "getString(...)"), "rain_car", true, 2131165472, 2131623950),
            new SoundBean(StringResources.getResourceString(R.string.clock_tick, "getString(...)"), "clock_tick", false, 2131165453, 2131623945),
            new SoundBean(StringResources.getResourceString(R.string.clock_bell, "getString(...)"), "clock_bell", true, 2131165454, 2131623944),
            new SoundBean(StringResources.getResourceString(R.string.clock_tone, "getString(...)"), "clock_tone", true, 2131165455, 2131623946),
            new SoundBean(StringResources.getResourceString(R.string.ping_pong, "getString(...)"), "ping_pong", false, 2131165471, 2131623949),
            new SoundBean(StringResources.getResourceString(R.string.scene_farm, "getString(...)"), "scene_farm", false, 2131165459, 2131623960),
            new SoundBean(StringResources.getResourceString(R.string.scene_study_room, "getString(...)"), "scene_study_room", false, 2131165482, 2131623963),
            new SoundBean(StringResources.getResourceString(R.string.scene_coffee_book, "getString(...)"), "scene_coffee_book", false, 2131165457, 2131623958),
            new SoundBean(StringResources.getResourceString(R.string.scene_many_people, "getString(...)"), "scene_many_people", false, 2131165464, 2131623961),
            new SoundBean(StringResources.getResourceString(R.string.scene_coffee_shop, "getString(...)"), "scene_coffee_shop", true, 2131165456, 2131623959),
            new SoundBean(StringResources.getResourceString(R.string.scene_mountain_walk, "getString(...)"), "scene_mountain_walk", true, 2131165467, 2131623962),
            new SoundBean(StringResources.getResourceString(R.string.scene_cave, "getString(...)"), "scene_cave", true, 2131165451, 2131623957),
            new SoundBean(StringResources.getResourceString(R.string.night_summer, "getString(...)"), "night_summer", true, 2131165468, 2131623948),
            new SoundBean(StringResources.getResourceString(R.string.night_grassland, "getString(...)"), "night_grassland", true, 2131165463, 2131623947),
            new SoundBean(StringResources.getResourceString(R.string.sea_summer_beach, "getString(...)"), "sea_summer_beach", false, 2131165447, 2131623966),
            new SoundBean(StringResources.getResourceString(R.string.sea_mew, "getString(...)"), "sea_mew", false, 2131165465, 2131623965),
            new SoundBean(StringResources.getResourceString(R.string.sea_boat, "getString(...)"), "sea_boat", false, 2131165449, 2131623964),
            new SoundBean(StringResources.getResourceString(R.string.travel_car_inner, "getString(...)"), "travel_car_inner", false, 2131165450, 2131623967),
            new SoundBean(StringResources.getResourceString(R.string.travel_road_outer, "getString(...)"), "travel_road_outer", true, 2131165480, 2131623968),
            new SoundBean(StringResources.getResourceString(R.string.travel_train_inner, "getString(...)"), "travel_train_inner", true, 2131165484, 2131623969),
            new SoundBean(StringResources.getResourceString(R.string.travel_train_outer, "getString(...)"), "travel_train_outer", true, 2131165483, 2131623970),
            new SoundBean(StringResources.getResourceString(R.string.water_river, "getString(...)"), "water_river", false, 2131165479, 2131623972),
            new SoundBean(StringResources.getResourceString(R.string.water_stream, "getString(...)"), "water_stream", false, 2131165481, 2131623973),
            new SoundBean(StringResources.getResourceString(R.string.water_drop, "getString(...)"), "water_drop", false, 2131165486, 2131623971),
            new SoundBean(StringResources.getResourceString(R.string.water_waterfall, "getString(...)"), "water_waterfall", true, 2131165487, 2131623975),
            new SoundBean(StringResources.getResourceString(R.string.water_underwater, "getString(...)"), "water_underwater", true, 2131165485, 2131623974),
            new SoundBean(StringResources.getResourceString(R.string.wind_forest, "getString(...)"), "wind_forest", false, 2131165461, 2131623976),
            new SoundBean(StringResources.getResourceString(R.string.wind_normal, "getString(...)"), "wind_normal", false, 2131165488, 2131623977),
            new SoundBean(StringResources.getResourceString(R.string.wind_winter, "getString(...)"), "wind_winter", true, 2131165489, 2131623978)
    };

    /**
     * Pauses without releasing and leaves SoundPrefs untouched, so resumeAll can restart the same
     * players. The inactive event is posted even when nothing was playing.
     */
    public static void pauseAll() {
        for (Map.Entry<String, MediaPlayer> entry : players.entrySet()) {
            MediaPlayer player = entry.getValue();
            if (player.isPlaying()) {
                player.pause();
            }
        }

        EventBus.getDefault().post(new SoundEvent(null, "event_play_inactive"));
    }

    /**
     * Plays again what pauseAll stopped: paused players resume and the selected sounds start.
     */
    public static void playAll() {
        // Resuming first restarts every paused player, so playSelected then only has to create
        // players for selected sounds that are not yet loaded, because startSound leaves a playing
        // player as it is.
        resumeAll();
        playSelected();
    }

    /**
     * Starts every sound marked selected in SoundPrefs at its stored volume and leaves
     * already-playing ones playing. The active event is posted only if at least one sound was
     * selected.
     */
    public static void playSelected() {
        boolean dispatched = false;
        SoundBean[] sounds = SOUNDS;
        int count = sounds.length;

        for (int index = 0; index < count; ++index) {
            SoundBean bean = sounds[index];
            if (SoundPrefs.isActive(bean.getFileName())) {
                startSound(bean.getFileName());
                // The stored volume is applied again on every call, even to a player that was
                // already playing.
                setVolume(bean.getFileName(), SoundPrefs.getVolume(bean.getFileName()));
                dispatched = true;
            }
        }

        // With no sound selected, nothing is posted, so listeners keep whatever state they last
        // showed.
        if (dispatched) {
            EventBus.getDefault().post(new SoundEvent(null, "event_play_active"));
        }
    }

    /**
     * Tears down every player and clears all active flags the same way stopAll does, then starts
     * the named sounds. volumes is matched to selectedSounds by position and holds numbers as
     * strings, so it needs at least as many entries, and a non-numeric entry throws after the
     * earlier sounds have already started. A name not in the catalogue loads nothing and its
     * volume is skipped. Both events are posted even when the list is empty.
     */
    public static void restoreState(List selectedSounds, List volumes) {
        for (Map.Entry<String, MediaPlayer> entry : players.entrySet()) {
            MediaPlayer player = entry.getValue();
            if (player.isPlaying()) {
                player.stop();
            }
            // A released player can't be started again, which is why the map is cleared afterwards
            // rather than reused.
            player.release();
        }

        players.clear();
        SoundBean[] sounds = SOUNDS;
        int count = sounds.length;

        for (int index = 0; index < count; ++index) {
            SoundBean bean = sounds[index];
            SoundPrefs.setActive(bean.getFileName(), false);
        }

        int soundIndex = 0;

        for (Object element : selectedSounds) {
            String soundName = (String) element;
            startSound(soundName);
            String volumeStr = (String) volumes.get(soundIndex);
            // For example, the string "70" becomes 70 here and then a player volume of 0.7 in
            // setVolume.
            int volume = Integer.parseInt(volumeStr);
            setVolume(soundName, volume);
            ++soundIndex;
        }

        EventBus.getDefault().post(new SoundEvent(null, "event_play_active"));
        EventBus.getDefault().post(new SoundEvent(null, "event_update_active"));
    }

    /**
     * Restarts every loaded player that is not playing, which includes players left paused by
     * pauseAll. The active event is posted only if at least one player was restarted.
     */
    public static void resumeAll() {
        boolean resumed = false;

        for (Map.Entry<String, MediaPlayer> entry : players.entrySet()) {
            MediaPlayer player = entry.getValue();
            if (!player.isPlaying()) {
                player.start();
                resumed = true;
            }
        }

        if (resumed) {
            EventBus.getDefault().post(new SoundEvent(null, "event_play_active"));
        }
    }

    /**
     * Stops and releases a single sound, and does nothing if that name has no player. SoundPrefs
     * is not changed. The inactive event is posted only when this removal leaves the map empty.
     */
    public static void stopSound(String soundName) {
        Intrinsics.checkNotNullParameter(soundName, "soundName");
        if (players.get(soundName) != null) {
            MediaPlayer player = players.get(soundName);
            Intrinsics.checkNotNull(player);
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();

            players.remove(soundName);
            if (players.isEmpty()) {
                EventBus.getDefault().post(new SoundEvent(null, "event_play_inactive"));
            }
        }
    }

    /**
     * Releases every player and clears every selection flag, so a later playSelected starts
     * nothing until sounds are selected again.
     */
    public static void stopAll() {
        for (Map.Entry<String, MediaPlayer> entry : players.entrySet()) {
            MediaPlayer player = entry.getValue();
            if (player.isPlaying()) {
                player.stop();
            }
            player.release();
        }

        players.clear();
        SoundBean[] sounds = SOUNDS;
        int count = sounds.length;

        for (int index = 0; index < count; ++index) {
            SoundBean bean = sounds[index];
            SoundPrefs.setActive(bean.getFileName(), false);
        }

        EventBus.getDefault().post(new SoundEvent(null, "event_play_inactive"));
        EventBus.getDefault().post(new SoundEvent(null, "event_update_active"));
    }

    /**
     * Does a linear search by file name. An unknown name returns the first catalogue entry instead
     * of null, so callers always get a bean back.
     */
    public static SoundBean findSound(String fileName) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        SoundBean[] sounds = SOUNDS;
        int count = sounds.length;

        for (int index = 0; index < count; ++index) {
            SoundBean bean = sounds[index];
            if (Intrinsics.areEqual(bean.getFileName(), fileName)) {
                return bean;
            }
        }

        return SOUNDS[0];
    }

    /**
     * Returns the catalogue array itself, not a copy, so replacing one of its elements changes
     * what every method here sees.
     */
    public static SoundBean[] getSounds() {
        return SOUNDS;
    }

    /**
     * A paused player does not count, so this returns false after pauseAll even though players are
     * still loaded.
     */
    public static boolean isAnyPlaying() {
        for (Map.Entry<String, MediaPlayer> entry : players.entrySet()) {
            if (entry.getValue().isPlaying()) {
                return true;
            }
        }

        return false;
    }

    /**
     * A loaded but paused player is resumed and a playing one is left alone. Otherwise the
     * catalogue entry with this file name provides the sound resource for a new player, which is
     * started, set to loop until stopped, and stored. A name with no catalogue entry creates
     * nothing.
     */
    private static void startSound(String soundName) {
        MediaPlayer existing = players.get(soundName);
        if (existing != null) {
            if (!existing.isPlaying()) {
                existing.start();
            }
            return;
        }

        SoundBean[] sounds = SOUNDS;
        int count = sounds.length;

        for (int index = 0; index < count; ++index) {
            SoundBean bean = sounds[index];
            if (Intrinsics.areEqual(bean.getFileName(), soundName)) {
                MediaPlayer newPlayer = MediaPlayer.create(ThemeManager.getInstance().getContext(), bean.getSoundRes());
                newPlayer.start();
                newPlayer.setLooping(true);
                players.put(soundName, newPlayer);
                break;
            }
        }
    }

    /**
     * Takes volume on a 0–100 scale and applies it to both channels. A name with no player is
     * ignored, so a volume set before startSound is lost.
     */
    public static void setVolume(String soundName, int volume) {
        Intrinsics.checkNotNullParameter(soundName, "soundName");
        if (players.get(soundName) != null) {
            MediaPlayer player = players.get(soundName);
            Intrinsics.checkNotNull(player);
            // The division is done in floating point, so 45 gives 0.45 instead of the 0 that
            // integer division would give.
            float actualVolume = (float) volume / 100.0F;
            player.setVolume(actualVolume, actualVolume);
        }
    }
}
