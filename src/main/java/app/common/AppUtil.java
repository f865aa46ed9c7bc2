/*
 * Static helpers that build intents and start them from any context. Both go through newTask,
 * which adds the new-task flag only when the context is not an activity.
 */
package app.common;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Opens an app's store page and shares text through the system's chooser.
 */
public final class AppUtil {
    private AppUtil() {
    }

    /**
     * Opens the store app on packageName's page; without a store app, the page opens in a browser.
     */
    public static void openStore(Context context, String packageName) {
        try {
            // A market: URI reaches an installed store app. If no activity handles it,
            // startActivity throws ActivityNotFoundException and the https store page is tried
            // instead.
            context.startActivity(newTask(context, new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName))));
        } catch (ActivityNotFoundException e) {
            context.startActivity(newTask(context, new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName))));
        }
    }

    public static void share(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_TEXT, text);
        // The chooser has no title (null). The new-task flag goes on the chooser intent, because
        // that is the intent actually started.
        context.startActivity(newTask(context, Intent.createChooser(intent, null)));
    }

    private static Intent newTask(Context context, Intent intent) {
        // Started from a context that is no activity, the store or chooser needs a task of its own.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
