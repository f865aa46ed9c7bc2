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
import com.caldazo.ads.AdManager;
import app.model.SoundEvent;
import app.viewmodel.MixedViewModel;
import consentinfo.ConsentFormProvider;
import de.greenrobot.event.EventBus;

/**
 * Consent and ads at the home screen's start (the stand-ins answer "no fill"), and the unpaid
 * paths, each ending in its dialog with the pro content still locked.
 */
@RunWith(HostRunner.class)
public class AdsAndPromptsTest {
    private ActivityController<HomeActivity> controller;
    private HomeActivity activity;
    private MixedViewModel viewModel;

    @Before
    public void start() {
        controller = Robolectric.buildActivity(HomeActivity.class).setup();
        activity = controller.get();
        idle();
        viewModel = new ViewModelProvider(activity).get(MixedViewModel.class);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static SharedPreferences adPrefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("com_caldazo_ads", Context.MODE_PRIVATE);
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    @Test
    public void consentStartsAdManagerAndTheHeaderSlotStaysEmpty() {
        assertTrue(ConsentFormProvider.get(activity).getController().canRequestAds());
        // AdManager watches the process for the app-open ad.
        assertTrue(((LifecycleRegistry) ProcessLifecycleOwner.get().getLifecycle()).getObserverCount() > 0);
        assertNull(activity.findViewById(R.id.nativeAdView));
    }

    @Test
    public void comingToTheFrontTriesTheAppOpenAdAndGoesOnWithNoFill() {
        Object firstTry = ReflectionHelpers.getStaticField(AdManager.class, "openAdCallback");
        assertNotNull(firstTry);
        controller.pause().stop();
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
        prompt.findViewById(R.id.dialog_apply_text).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof LoadingDialog);
        idle();
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info.isShowing());
        assertEquals(string(R.string.reward_ad_unavailable), text(info, R.id.dialog_message));
    }

    @Test
    public void lockedProSoundEndsInNoVideoAndStaysLocked() {
        viewModel.getPlayRequest().setValue("ocean_pro");
        assertEquals(string(R.string.reward_sound_message), text(ShadowDialog.getLatestDialog(), R.id.reward_message));
        watchAdAndGetNoFill();
        assertNull(viewModel.getActiveSoundId().getValue());
    }

    @Test
    public void lockedSceneEndsInNoVideoAndStaysLocked() {
        viewModel.getRequestedName().setValue("Rain night");
        watchAdAndGetNoFill();
        assertNull(viewModel.getCurrentName().getValue());
    }

    @Test
    public void mixLimitOffersTheUpgradeWhichOpensTheProStorePage() {
        viewModel.getProPrompt().setValue(true);
        Dialog upgrade = ShadowDialog.getLatestDialog();
        assertEquals(string(R.string.reward_upgrade_message), text(upgrade, R.id.dialog_message));
        upgrade.findViewById(R.id.dialog_apply_text).performClick();
        assertEquals("market://details?id=com.example.whitenoise.relax.night.sleep.pro",
                shadowOf((Application) RuntimeEnvironment.getApplication()).getNextStartedActivity().getDataString());
    }

    @Test
    public void lockedOptionOffersTheUpgrade() {
        EventBus.getDefault().post(new SoundEvent(null, "need_upgrade"));
        assertEquals(string(R.string.reward_upgrade_message), text(ShadowDialog.getLatestDialog(), R.id.dialog_message));
    }
}
