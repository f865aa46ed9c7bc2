package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.SeekBar;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.binding.AdapterItem;
import app.model.CardModel;
import app.prefs.SoundPrefs;
import app.sound.SoundManager;
import app.sound.ui.SoundItemHolder;
import app.sound.ui.SoundPlayAllHolder;
import app.sound.ui.ThemeSwitchCard;
import app.viewmodel.MixedViewModel;
import com.caldazo.sound.database.SoundMixed;
import com.caldazo.whitenoise.relax.night.sleep.R;
import host.MediaHost;

import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The home screen's sound cell and header buttons, bound by AdapterItem as the home screen binds them. */
@RunWith(RobolectricTestRunner.class)
public class SoundCardsTest {
    private ActivityController<FragmentActivity> controller;
    private FragmentActivity activity;

    @Before
    public void setUp() {
        MediaHost.register();
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        SoundManager.stopAll();
        controller.destroy();
    }

    private View sound(String id, boolean needVip) {
        View root = LayoutInflater.from(activity).inflate(R.layout.item_home_sound, null);
        new AdapterItem(root).addBinder(0, new SoundItemHolder())
                .setItem(new CardModel(9900, SoundManager.findSound(id), needVip, 0));
        return root;
    }

    private View header() {
        View root = LayoutInflater.from(activity).inflate(R.layout.fragment_home, null);
        AdapterItem item = new AdapterItem(root);
        item.addBinder(R.id.header_play, new ThemeSwitchCard());
        item.addBinder(R.id.header_save, new SoundPlayAllHolder());
        item.setItem(new CardModel(666000, true));
        return root;
    }

    @Test
    public void tappingASoundPlaysItAtItsVolumeAndTappingAgainStopsIt() throws Exception {
        View cell = sound("rain_heavy", true);
        cell.performClick();
        assertTrue(SoundManagerTest.player("rain_heavy").isPlaying());

        SeekBar slider = cell.findViewById(R.id.item_sound_volume);
        shadowOf(slider).getOnSeekBarChangeListener().onProgressChanged(slider, 35, true);
        assertEquals(35, SoundPrefs.getVolume("rain_heavy"));
        assertEquals(0.35f, shadowOf(SoundManagerTest.player("rain_heavy")).getLeftVolume(), 0.001f);

        cell.performClick();
        assertFalse(SoundManager.isAnyPlaying());
        cell.performClick();
        assertEquals(0.35f, shadowOf(SoundManagerTest.player("rain_heavy")).getLeftVolume(), 0.001f);
    }

    @Test
    public void aLockedProSoundIsRequestedNotPlayed() {
        sound("rain_thunder", true).performClick();

        assertFalse(SoundManager.isAnyPlaying());
        assertEquals("rain_thunder", new ViewModelProvider(activity).get(MixedViewModel.class).getPlayRequest().getValue());
    }

    @Test
    public void playAllButtonPausesAndPlaysAgain() {
        sound("sea_mew", false).performClick();
        View play = header().findViewById(R.id.header_play);

        play.performClick();
        assertFalse(SoundManager.isAnyPlaying());
        play.performClick();
        assertTrue(SoundManager.isAnyPlaying());
    }

    @Test
    public void savingWithNothingSelectedOnlyToasts() {
        header().findViewById(R.id.header_save).performClick();

        assertEquals(activity.getString(R.string.sound_select_sounds), ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void savingAsksANameAndStoresThePlayingSoundsWithTheirVolumes() throws Exception {
        SoundPrefs.setVolume("water_stream", 60);
        sound("water_stream", false).performClick();
        header().findViewById(R.id.header_save).performClick();

        android.app.Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.input_text)).setText("Brook");
        dialog.findViewById(R.id.dialog_apply_text).performClick();

        List<SoundMixed> saved = MixedStoreTest.await(MixedViewModel.liveItems(), 1);
        assertEquals("Brook", saved.get(0).getName());
        assertEquals("water_stream", saved.get(0).getSoundIds());
        assertEquals("60", saved.get(0).getVolumes());
    }
}
