/*
 * Checks two rules of the static sound store with no screen: activating the mix already applied
 * does nothing, and stopAll clears the selection as well as stopping sound. tearDown stops
 * everything so SoundManager's static state does not carry into the next test.
 */
package data;

import static org.junit.Assert.assertFalse;

import app.prefs.SoundPrefs;
import app.sound.SoundManager;
import app.viewmodel.MixedViewModel;
import host.HostRunner;

import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;

/** Rules of the sound store that the jobs rest on. */
@RunWith(HostRunner.class)
public class SoundRulesTest {
    @After
    public void tearDown() {
        SoundManager.stopAll();
    }

    @Test
    public void activatingTheAppliedMixAgainDoesNotRestartIt() {
        MixedViewModel viewModel = new MixedViewModel();
        // The same ids, volumes and 7 go in twice; the second call must leave the paused sound
        // paused instead of starting it again.
        viewModel.activateSound(Arrays.asList("sea_mew"), Arrays.asList("50"), 7);
        SoundManager.pauseAll();

        viewModel.activateSound(Arrays.asList("sea_mew"), Arrays.asList("50"), 7);

        assertFalse(SoundManager.isAnyPlaying());
    }

    @Test
    public void stopAllClearsSelectionSoPlayAllPlaysNothing() {
        SoundPrefs.setActive("rain_heavy", true);
        SoundManager.playSelected();
        // stopAll, unlike pauseAll, also drops rain_heavy from the selection, so playAll finds
        // nothing to play.
        SoundManager.stopAll();

        SoundManager.playAll();

        assertFalse(SoundPrefs.isActive("rain_heavy"));
        assertFalse(SoundManager.isAnyPlaying());
    }
}
