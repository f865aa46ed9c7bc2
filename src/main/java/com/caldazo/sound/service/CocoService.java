/*
 * Foreground service. Each start command builds a notification from the title and content string
 * resources, a PendingIntent for the home action and a large icon. It promotes the service to the
 * foreground with id 10066, then sends message code 1000 to a handler on the main looper. Binding
 * returns a ServiceBinder around this service, and destroy takes the service out of the foreground
 * and removes the notification.
 */
package com.caldazo.sound.service;

import android.app.Notification;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.IBinder;
import android.os.Looper;

import core.common.ui.notification.NotificationHelper;

import com.caldazo.whitenoise.relax.night.sleep.R;

import kotlin.jvm.internal.Intrinsics;

public final class CocoService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        return new ServiceBinder(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A sticky restart after the process was killed passes a null intent.
        Context appContext = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "applicationContext");
        String title = appContext.getResources().getString(R.string.notification_title);
        Intrinsics.checkNotNullExpressionValue(title, "applicationContext.resou…tring.notification_title)");
        appContext = this.getApplicationContext();
        Intrinsics.checkNotNullExpressionValue(appContext, "applicationContext");
        String content = appContext.getResources().getString(R.string.notification_content);
        Intrinsics.checkNotNullExpressionValue(content, "applicationContext.resou…ing.notification_content)");
        appContext = this.getApplicationContext();
        Context context = this.getApplicationContext();
        // Tapping the notification fires the "action_open_home" action, with request code 0; an
        // immutable PendingIntent, as Android 12 and later require a mutability flag.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, new Intent("action_open_home"), PendingIntent.FLAG_IMMUTABLE);
        appContext = this.getApplicationContext();
        Drawable largeIcon;
        try {
            // Throws when the package name is not found; the catch turns any failure into null,
            // which then takes the fallback branch.
            largeIcon = appContext.getPackageManager().getApplicationIcon(appContext.getPackageName());
        } catch (Exception error) {
            largeIcon = null;
        }
        Bitmap largeIconBitmap = null;
        // null and non-bitmap icons, such as adaptive icons on Android 8 and later, fall back to
        // the bundled big notification icon.
        if (largeIcon instanceof BitmapDrawable) {
            largeIconBitmap = ((BitmapDrawable) largeIcon).getBitmap();
        } else {
            Resources resources = appContext.getResources();
            largeIconBitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_notification_big);
        }
        int smallIcon = R.drawable.icon_notification_small;
        boolean customIcon = true;

        Notification notification = NotificationHelper.buildNotification(appContext, title, content, contentIntent, largeIconBitmap, smallIcon, customIcon);
        // Repeated start commands reuse id 10066, so the notification is replaced rather than
        // duplicated.
        this.startForeground(10066, notification);

        // Sent after the service is in the foreground; each start command queues one more message.
        this.messageHandler.sendEmptyMessage(this.messageCode);

        // The base Service implementation returns a sticky start mode, so the system may restart
        // the service after killing it.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Exposes the private message code to classes outside this service, such as its handler.
     */
    public static final int getMessageCode(CocoService service) {
        return service.messageCode;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // true removes the foreground notification along with leaving foreground state.
        this.stopForeground(true);
    }

    private final int messageCode = 1000;
    /**
     * Created with the service, on the main looper, so messages are handled on the main thread.
     */
    private final ServiceHandler messageHandler = new ServiceHandler(this, Looper.getMainLooper());
}
