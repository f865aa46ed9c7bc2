/*
 * Checks the timer screen and the service it starts. Each test opens TimePickerActivity with the
 * main looper drained, taps its buttons and reads TimerManager.INSTANCE. That singleton is shared
 * by all tests, and tearDown stops it so a running timer does not carry into the next test. Time
 * is advanced with the main looper's idleFor, which also runs the countdown's posted work.
 */
package com.caldazo.sound.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.TextView;

import com.caldazo.sound.service.CocoService;
import com.caldazo.walkr.view.HScrollPickerView;
import com.caldazo.whitenoise.relax.night.sleep.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowService;

import java.time.Duration;
import java.util.Collections;

import app.sound.SoundManager;
import core.common.sound.timer.TimerManager;
import host.HostRunner;

@RunWith(HostRunner.class)
public class TimePickerActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        TimerManager.INSTANCE.stop(app);
    }

    private static TimePickerActivity open() {
        TimePickerActivity activity = Robolectric.buildActivity(TimePickerActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static String text(TimePickerActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void confirmStartsTheFirstDurationAndItsEndStopsTheSounds() {
        TimePickerActivity picker = open();
        assertEquals(View.VISIBLE, picker.findViewById(R.id.time_picker).getVisibility());
        assertEquals(View.INVISIBLE, picker.findViewById(R.id.time_left).getVisibility());
        assertEquals("Confirm", text(picker, R.id.button_positive_text));
        picker.findViewById(R.id.button_positive).performClick();
        // Confirm closes the picker and starts the duration in the first slot, five minutes, which
        // the timer reports in milliseconds.
        assertTrue(picker.isFinishing());
        assertEquals(5 * 60_000L, TimerManager.INSTANCE.getTimeLeft());

        // A playing sound lets the test see the timer's end stop it.
        SoundManager.restoreState(Collections.singletonList("rain_heavy"), Collections.singletonList("100"));
        // The service start recorded after the confirm is run by hand, since Robolectric records
        // started services but does not run them.
        Intent service = shadowOf(app).getNextStartedService();
        Robolectric.buildService(CocoService.class, service).create().startCommand(0, 1);
        TimePickerActivity running = open();
        // While a timer runs, the picker is hidden and the positive button becomes Stop.
        assertEquals(View.INVISIBLE, running.findViewById(R.id.time_picker).getVisibility());
        assertEquals("Stop", text(running, R.id.button_positive_text));
        // Starting a service may move Robolectric's clock on, so the first figure is read from the timer.
        long seconds = (TimerManager.INSTANCE.getTimeLeft() + 999) / 1000;
        assertEquals(DateUtils.formatElapsedTime(seconds), text(running, R.id.time_left));
        // The countdown is in the text colour, which reads on the page.
        assertEquals(app.getColor(R.color.theme_toolbar_light), ((TextView) running.findViewById(R.id.time_left)).getCurrentTextColor());
        // One second later the text has been updated once, to one second less.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(DateUtils.formatElapsedTime(seconds - 1), text(running, R.id.time_left));
        assertTrue(SoundManager.isAnyPlaying());

        // Five more minutes pass the end, even after the second already spent.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(5));
        assertFalse(SoundManager.isAnyPlaying());
        assertFalse(TimerManager.INSTANCE.isRunning());
        // The timer's end also stops the service that was started.
        assertEquals(service.getComponent(), shadowOf(app).getNextStoppedService().getComponent());
        assertEquals("00:00", text(running, R.id.time_left));
    }

    @Test
    public void confirmsServicePostsTheNotificationThatOpensHome() {
        open().findViewById(R.id.button_positive).performClick();
        ShadowService service = shadowOf(Robolectric.buildService(CocoService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1).get());
        // The same foreground id is checked again after the restart below.
        assertEquals(10066, service.getLastForegroundNotificationId());
        Notification notification = service.getLastForegroundNotification();
        assertEquals(app.getString(R.string.notification_title), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getString(R.string.notification_content), notification.extras.getString(Notification.EXTRA_TEXT));
        // getSavedIntent gives the intent inside the PendingIntent, whose action and target
        // activity are checked.
        Intent home = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("action_open_home", home.getAction());
        assertEquals("com.caldazo.rainy.HomeActivity", app.getPackageManager().resolveActivity(home, 0).activityInfo.name);

        // The service is sticky: after the process is killed the system restarts it with no intent.
        CocoService restarted = Robolectric.buildService(CocoService.class).create().get();
        // A null intent must not break onStartCommand, which still returns START_STICKY and goes
        // to the foreground.
        assertEquals(Service.START_STICKY, restarted.onStartCommand(null, Service.START_FLAG_RETRY, 1));
        assertEquals(10066, shadowOf(restarted).getLastForegroundNotificationId());
    }

    @Test
    public void theScrolledToDurationIsTheOneStarted() {
        TimePickerActivity picker = open();
        HScrollPickerView list = picker.findViewById(R.id.time_picker);
        // Eight slots on: a slot is half the side padding.
        list.scrollBy(list.getPaddingLeft() / 2 * 8, 0);
        picker.findViewById(R.id.button_positive).performClick();
        // The ninth slot, eight past the first, holds 90 minutes.
        assertEquals(90 * 60_000L, TimerManager.INSTANCE.getTimeLeft());
    }

    @Test
    public void stopEndsARunningTimerAndCancelStartsNone() {
        // With a timer already running, the positive button is Stop.
        TimerManager.INSTANCE.start(app, 30);
        open().findViewById(R.id.button_positive).performClick();
        assertFalse(TimerManager.INSTANCE.isRunning());

        // Clearing the recorded starts lets the last check see only what cancel does.
        shadowOf(app).clearStartedServices();
        TimePickerActivity picker = open();
        picker.findViewById(R.id.button_negative).performClick();
        assertTrue(picker.isFinishing());
        assertFalse(TimerManager.INSTANCE.isRunning());
        assertNull(shadowOf(app).getNextStartedService());
    }
}
