/*
 * Drives the home screen under Robolectric and checks the ad and upgrade flows. Each test starts
 * from a freshly set-up HomeActivity with the main looper drained. It reads dialogs through
 * ShadowDialog.getLatestDialog and checks their texts against string resources, so a changed
 * layout id or string fails here. The unpaid paths share watchAdAndGetNoFill for the steps from
 * the ad offer to the no-video message.
 */
package ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.lifecycle.ViewModelProvider;

import com.caldazo.rainy.HomeActivity;
import com.caldazo.whitenoise.relax.night.sleep.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import host.HostRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.concurrent.TimeUnit;

import app.dialog.input.LoadingDialog;
import app.model.CardItem;
import app.model.SoundBean;
import app.sound.SoundManager;
import com.caldazo.ads.AdManager;
import app.model.SoundEvent;
import app.viewmodel.MixedViewModel;
import de.greenrobot.event.EventBus;
import host.HomeList;

/**
 * Consent and ads at the home screen's start (the stand-ins answer "no fill"), and the unpaid
 * paths, each ending in its dialog with the pro content still locked.
 */
@RunWith(HostRunner.class)
public class AdsAndPromptsTest {
    private ActivityController<HomeActivity> controller;
    private HomeActivity activity;

    @Before
    public void start() {
        // setup runs create, start and resume; the idle that follows runs work posted to the main
        // looper during start-up, so dialogs and observers are in place before a test looks.
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SharedPreferences adPrefs() {
        // The ads code's own preferences file, read to check what it has recorded.
        return RuntimeEnvironment.getApplication().getSharedPreferences("com_caldazo_ads", Context.MODE_PRIVATE);
    }

    private static String text(Dialog dialog, int id) {
        // Fails with a cast or null error when the dialog has no TextView with this id.
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void startWatchesTheProcessForTheAppOpenAdAndTheHeaderSlotStaysEmpty() {
        // AdManager watches the process for the app-open ad.
        assertTrue(((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).getObserverCount() > 0);
        assertNull(activity.findViewById(R.id.nativeAdView));
    }

    @Test
    public void comingToTheFrontTriesTheAppOpenAdAndGoesOnWithNoFill() {
        // This static callback object identifies the current load, so comparing it later shows
        // whether a new load began.
        Object firstTry = ReflectionHelpers.getStaticField(AdManager.class, "openAdCallback");
        assertNotNull(firstTry);
        controller.pause().stop();
        // The clock moves on a second while the app is in the background, before it comes back.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS);
        controller.restart().start().resume();
        idle();
        // A new load was tried; with no fill nothing is shown and the home screen goes on.
        assertNotSame(firstTry, ReflectionHelpers.getStaticField(AdManager.class, "openAdCallback"));
        assertNull(shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertFalse(adPrefs().contains("key_open_ad_day_request_count"));
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(Lifecycle.State.RESUMED, activity.getLifecycle().getCurrentState());
    }

    /** The "watch an ad?" prompt, then the loading dialog, then "no video" after the no fill. */
    private void watchAdAndGetNoFill() {
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.reward_ad_title), text(prompt, R.id.dialog_title));
        // Accepting the offer shows the loading dialog at once; only the idle below delivers the
        // load result.
        prompt.findViewById(R.id.dialog_apply_text).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        idle();
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        assertEquals(string(R.string.reward_ad_unavailable), text(info, R.id.dialog_message));
    }

    @Test
    public void tappingALockedSoundOffersAnAdAndWithNoVideoItStaysLocked() throws Exception {
        HomeList.await(activity, 1, 9905);
        // The lambda picks which card to tap: one whose item is a pro SoundBean.
        HomeList.card(activity, 9900, sound -> ((SoundBean) sound).isPro()).performClick();
        assertEquals(string(R.string.reward_sound_message), text(ShadowDialog.getLatestDialog(), R.id.reward_message));
        watchAdAndGetNoFill();
        // No reward came, so the locked sound was never started.
        assertFalse(SoundManager.isAnyPlaying());
    }

    @Test
    public void tappingALockedSceneOffersAnAdForTheSceneAndPlaysNothing() throws Exception {
        HomeList.await(activity, 1, 9905);
        HomeList.card(activity, 100, scene -> ((CardItem) scene).isRecommended()).performClick();
        assertEquals(string(R.string.reward_scene_message), text(ShadowDialog.getLatestDialog(), R.id.reward_message));
        // The scene test stops at the offer and only checks that nothing started playing.
        assertFalse(SoundManager.isAnyPlaying());
    }

    @Test
    public void savingAFourthMixOffersTheUpgradeWhichOpensTheProStorePage() throws Exception {
        MixedViewModel mixes = new ViewModelProvider(activity).get(MixedViewModel.class);
        // Three saved mixes make the next save the fourth, which the test expects to hit the
        // limit.
        for (String name : new String[]{"A", "B", "C"}) {
            mixes.addMixed(name, "sea_mew", "50");
        }
        HomeList.await(activity, 1, 101);
        // The save button counts the mixes from its own query, delivered alongside the list's.
        Thread.sleep(100);
        idle();
        // The predicate accepts any card, so whichever card HomeList finds is tapped before
        // saving.
        HomeList.card(activity, 9900, sound -> true).performClick();
        activity.findViewById(R.id.header_save).performClick();
        Dialog upgrade = ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.reward_upgrade_message), text(upgrade, R.id.dialog_message));
        // Accepting the upgrade starts an activity whose data is the pro app's store page.
        upgrade.findViewById(R.id.dialog_apply_text).performClick();
        assertEquals("market://details?id=com.example.whitenoise.relax.night.sleep.pro",
                shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
        // SoundManager's methods are static, so the tapped sound is stopped here; otherwise it
        // would still be playing in later tests.
        SoundManager.stopAll();
    }

    @Test
    public void lockedOptionOffersTheUpgrade() {
        // The event is posted from the test's main thread, so it reaches the main-thread handler
        // at once and no idle is needed before the check.
        EventBus.getDefault().post(new SoundEvent(null, "need_upgrade"));
        assertEquals(string(R.string.reward_upgrade_message), text(ShadowDialog.getLatestDialog(), R.id.dialog_message));
    }
}
