/*
 * Drives HomeActivity's home list through taps. Each test builds the activity and waits until
 * position 1 holds type 9905. It then finds cards by view type through HomeList and checks
 * SoundManager's players, the header's play-all and save buttons, and the saved-mixes row. The
 * players map is read by reflection, and each volume is the shadow player's left volume. Volumes
 * are stored from 0 to 100 and reach the players as fractions, so 40 becomes 0.4f.
 */
package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.prefs.SoundPrefs;
import app.scene.SceneCatalog;
import app.sound.SoundManager;
import app.viewmodel.MixedViewModel;
import com.caldazo.rainy.HomeActivity;
import com.caldazo.sound.activity.MixedActivity;
import com.caldazo.sound.database.SoundMixed;
import com.caldazo.walkr.theme.ThemeManager;
import com.caldazo.whitenoise.relax.night.sleep.R;
import host.HomeList;
import host.HostRunner;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/** The home screen's jobs, tapped in HomeActivity's list and header as a user would. */
@RunWith(HostRunner.class)
public class SoundCardsTest {
    private ActivityController<HomeActivity> controller;
    private HomeActivity activity;

    @Before
    public void setUp() throws Exception {
        // setup() takes the activity through create, start and resume, so its fragment and list
        // exist before the wait.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = controller.get();
        // Room fills the list on a background thread, so cards are only looked up once position 1
        // shows type 9905.
        HomeList.await(activity, 1, 9905);
    }

    @After
    public void tearDown() {
        // SoundManager's state is static and outlives the activity, so this stop keeps one test's
        // players out of the next test's isAnyPlaying.
        SoundManager.stopAll();
        controller.destroy();
    }

    private View card(int type) {
        // The predicate accepts any data, so this is the first card of the type in list order; for
        // 9900 the tests find that card plays bird_spring.
        return HomeList.card(activity, type, data -> true);
    }

    static MediaPlayer player(String name) throws Exception {
        // Reads SoundManager's private static players map, keyed by sound name; Map.get gives null
        // for a sound never created.
        return ((Map<String, MediaPlayer>) ReflectionHelpers.getStaticField(SoundManager.class, "players")).get(name);
    }

    private static float volume(String sound) throws Exception {
        // The shadow player records the volume set on it; its left channel stands for the volume
        // the code gave.
        return shadowOf(player(sound)).getLeftVolume();
    }

    private static Object field(Object owner, String name) throws Exception {
        // getDeclaredField searches only the runtime class, not its superclasses, so the name must
        // be declared on the view's own class, as with resId and tintColor below.
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }

    private String nowPlaying() {
        // The header's rotating title holds the upper-cased name of whatever is playing.
        return ((TextView) activity.findViewById(R.id.rotating_title)).getText().toString();
    }

    @Test
    public void tappingASoundLoopsItAtItsVolumeItsSliderKeepsTheVolumeAndTappingAgainStopsIt() throws Exception {
        // A stored volume of 40 out of 100 must reach the player as 0.4f once the card starts it.
        SoundPrefs.setVolume("bird_spring", 40);
        View cell = card(9900);
        SeekBar slider = cell.findViewById(R.id.item_sound_volume);
        cell.performClick();
        assertTrue(player("bird_spring").isLooping());
        assertEquals(0.4f, volume("bird_spring"), 0.001f);
        assertEquals(View.VISIBLE, slider.getVisibility());

        // Calls the listener as a user drag would, with fromUser true: progress 35 becomes 0.35f
        // at once and, as the last tap shows, is kept for the next start.
        shadowOf(slider).getOnSeekBarChangeListener().onProgressChanged(slider, 35, true);
        assertEquals(0.35f, volume("bird_spring"), 0.001f);
        // The second tap stops the only playing sound and hides the slider; the third starts it
        // again at the slider's 35, not the earlier 40.
        cell.performClick();
        assertFalse(SoundManager.isAnyPlaying());
        assertEquals(View.INVISIBLE, slider.getVisibility());
        cell.performClick();
        assertEquals(0.35f, volume("bird_spring"), 0.001f);
    }

    @Test
    public void playAllButtonPausesEverythingThenPlaysTheSceneAgainAndItsIconFollows() throws Exception {
        // The first card of type 100 plays its scene, which turns the header icon to pause-all.
        card(100).performClick();
        View play = activity.findViewById(R.id.header_play);
        View icon = play.findViewById(R.id.icon);
        assertEquals(R.drawable.icon_pause_all, field(icon, "resId"));

        // Play-all toggles: with sounds playing it pauses everything, and pressed again it resumes
        // the same scene at its own volumes, with sea_mew still at 0.75f.
        play.performClick();
        assertFalse(SoundManager.isAnyPlaying());
        assertEquals(R.drawable.icon_play_all, field(icon, "resId"));
        play.performClick();
        assertTrue(player("sea_summer_beach").isPlaying());
        assertEquals(0.75f, volume("sea_mew"), 0.001f);
        assertEquals(R.drawable.icon_pause_all, field(icon, "resId"));
    }

    @Test
    public void tappingAScenePlaysItsSoundsAtItsVolumesAndNamesItNowPlaying() throws Exception {
        card(100).performClick();
        assertEquals(1f, volume("sea_summer_beach"), 0.001f);
        assertEquals(0.75f, volume("sea_mew"), 0.001f);
        // The first scene in SceneCatalog is the first card of type 100, and its upper-cased title
        // is the now-playing text.
        assertEquals(SceneCatalog.getScenes().get(0).getTitle().toUpperCase(), nowPlaying());
    }

    @Test
    public void savingWithNothingSelectedOnlyToasts() {
        // No card has been tapped, so no sound is selected: save only toasts and opens no name
        // dialog.
        activity.findViewById(R.id.header_save).performClick();
        assertEquals(activity.getString(R.string.sound_select_sounds), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void savingAsksANameStoresThePlayingSoundsWithTheirVolumesAndListsTheMix() throws Exception {
        // Saving stores each playing sound with its current volume, here 60, in the mix's id and
        // volume strings.
        SoundPrefs.setVolume("bird_spring", 60);
        card(9900).performClick();
        activity.findViewById(R.id.header_save).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_text)).setText("Brook");
        // Applying the name dialog inserts the mix through Room, and the mixes row of type 101
        // appears at position 1 once the insert is delivered.
        dialog.findViewById(R.id.dialog_apply_text).performClick();

        // The mixes row's data is the list of saved mixes, and the new mix is its first entry.
        SoundMixed mix = (SoundMixed) ((List<?>) HomeList.await(activity, 1, 101).getItem(1).data).get(0);
        // Joining name, ids and volumes into one string gives a single failure message showing all
        // three.
        assertEquals("Brook bird_spring 60", mix.getName() + " " + mix.getSoundIds() + " " + mix.getVolumes());
        RecyclerView row = card(101).findViewById(R.id.recycler_view);
        // The saved mix is read at adapter position 1 of the row's inner list.
        TextView name = row.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.sound_mixed_name);
        assertEquals("Brook", name.getText().toString());
    }

    @Test
    public void tappingAMixPlaysItMarksItAndEditOpensTheMixesScreen() throws Exception {
        // Inserts straight through the view model; ids and volumes are comma lists kept in step,
        // so rain_heavy gets 40 and sea_mew gets 70.
        new ViewModelProvider(activity).get(MixedViewModel.class).addMixed("Evening", "rain_heavy,sea_mew", "40,70");
        HomeList.await(activity, 1, 101);
        View row = card(101);
        View mix = ((RecyclerView) row.findViewById(R.id.recycler_view)).findViewHolderForAdapterPosition(1).itemView;
        View playIcon = mix.findViewById(R.id.sound_item_play);
        // Before playing, the mix's play icon is tinted with the light primary color; playing it
        // switches the tint to the theme's icon color.
        assertEquals(activity.getColor(R.color.light_colorPrimary), field(playIcon, "tintColor"));

        mix.performClick();
        // 40 and 70 are percentages, so the players get 0.4f and 0.7f.
        assertEquals(0.4f, volume("rain_heavy"), 0.001f);
        assertEquals(0.7f, volume("sea_mew"), 0.001f);
        assertEquals(ThemeManager.getInstance().getIconColor(), field(playIcon, "tintColor"));
        assertEquals("EVENING", nowPlaying());

        // The editor button on the mixes row starts MixedActivity; Robolectric records the intent
        // rather than opening the screen.
        row.findViewById(R.id.editor).performClick();
        assertEquals(MixedActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }
}
