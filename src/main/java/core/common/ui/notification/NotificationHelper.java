/*
 * Builds the ongoing notification that a foreground service shows. Each call first makes sure the
 * low-importance channel exists, named with the app's label, then builds a notification on that
 * channel with the given title, text, tap action and icons.
 */
package core.common.ui.notification;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;

/**
 * Builds the ongoing notification of a foreground service, on a quiet channel named after the app.
 */
public final class NotificationHelper {
    private static final String CHANNEL_ID = "channel_service";

    private NotificationHelper() {
    }

    /**
     * customIcon puts largeIcon beside the text; smallIcon goes to the status bar.
     */
    public static Notification buildNotification(Context context, String title, String content, PendingIntent contentIntent,
                                                 Bitmap largeIcon, int smallIcon, boolean customIcon) {
        // Creating a channel with an existing id makes no second channel, so this can run on every
        // build; low importance posts the notification without sound.
        NotificationManagerCompat.from(context).createNotificationChannel(
                new NotificationChannelCompat.Builder(CHANNEL_ID, NotificationManagerCompat.IMPORTANCE_LOW)
                        .setName(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                        .build());
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(contentIntent)
                .setSmallIcon(smallIcon)
                .setOngoing(true);
        // Without customIcon, largeIcon is ignored even when it is non-null.
        if (customIcon) {
            builder.setLargeIcon(largeIcon);
        }
        return builder.build();
    }
}
