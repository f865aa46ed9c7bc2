package com.caldazo.sound.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.content.Intent;

import com.caldazo.whitenoise.relax.night.sleep.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import host.HostRunner;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowService;

@RunWith(HostRunner.class)
public class CocoServiceTest {

    @Test
    public void startPostsTheNotificationThatOpensHome() {
        Application app = RuntimeEnvironment.getApplication();
        CocoService service = Robolectric.buildService(CocoService.class, new Intent()).create().startCommand(0, 1).get();
        ShadowService shadow = shadowOf(service);
        assertEquals(10066, shadow.getLastForegroundNotificationId());
        Notification notification = shadow.getLastForegroundNotification();
        assertEquals(app.getString(R.string.notification_title), notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(app.getString(R.string.notification_content), notification.extras.getString(Notification.EXTRA_TEXT));

        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("action_open_home", open.getAction());
        assertEquals("com.caldazo.rainy.HomeActivity",
                app.getPackageManager().resolveActivity(open, 0).activityInfo.name);
    }
}
