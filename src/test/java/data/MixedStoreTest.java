package data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import app.sound.SoundManager;
import app.viewmodel.MixedViewModel;
import com.caldazo.sound.database.AppDatabase;
import com.caldazo.sound.database.SoundMixed;
import host.HostRunner;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;

@RunWith(HostRunner.class)
public class MixedStoreTest {
    @After
    public void tearDown() {
        SoundManager.stopAll();
    }

    /** Waits for Room's background query to deliver a list of the given size. */
    static List<SoundMixed> await(LiveData<List<SoundMixed>> live, int size) throws InterruptedException {
        AtomicReference<List<SoundMixed>> last = new AtomicReference<>();
        live.observeForever(last::set);
        for (int i = 0; i < 500 && (last.get() == null || last.get().size() != size); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(size, last.get().size());
        return last.get();
    }

    @Test
    public void savedMixRoundTripsThroughRoomAndSurvivesReopening() throws Exception {
        new MixedViewModel().addMixed("Evening", "rain_heavy,water_stream", "40,70");

        SoundMixed mixed = await(MixedViewModel.liveItems(), 1).get(0);
        assertEquals("Evening", mixed.getTitle());
        assertEquals("rain_heavy,water_stream", mixed.getSoundIds());
        assertEquals("40,70", mixed.getVolumes());

        AppDatabase reopened = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "sound_mixed.db").build();
        assertEquals(mixed.getId(), await(reopened.getSoundDao().getAll(), 1).get(0).getId());
        reopened.close();
    }

    @Test
    public void removedMixLeavesTheList() throws Exception {
        MixedViewModel viewModel = new MixedViewModel();
        viewModel.addMixed("A", "sea_mew", "50");
        viewModel.addMixed("B", "sea_boat", "60");
        List<SoundMixed> both = await(MixedViewModel.liveItems(), 2);

        viewModel.removeMixed(both.get(0));

        assertEquals("B", await(MixedViewModel.liveItems(), 1).get(0).getName());
    }

    @Test
    public void activatingTheAppliedMixAgainDoesNotRestartIt() {
        MixedViewModel viewModel = new MixedViewModel();
        viewModel.activateSound(Arrays.asList("sea_mew"), Arrays.asList("50"), 7);
        SoundManager.pauseAll();

        viewModel.activateSound(Arrays.asList("sea_mew"), Arrays.asList("50"), 7);

        assertFalse(SoundManager.isAnyPlaying());
    }
}
