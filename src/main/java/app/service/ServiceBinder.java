/*
 * Calls Context.bindService's executor overload, available from Android API 29, with flags taken
 * as the first argument, and returns its result.
 */
package app.service;

import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import java.util.concurrent.Executor;

public final class ServiceBinder {
    public static boolean bindServiceCompat(int flags, Context context, Intent service, ServiceConnection conn, Executor executor) {
        return (context.bindService(service, flags, executor, conn));
    }
}
