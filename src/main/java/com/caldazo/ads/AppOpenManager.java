/*
 * Decides, each time the app process comes to the foreground, whether to hand a held app open ad a
 * new AppOpenFullScreenCallback and the current activity, or to load another ad. Activity
 * lifecycle callbacks keep currentActivity pointing at the latest started or resumed activity. The
 * process-level ON_START event reaches onStart, which AppOpenManager_LifecycleAdapter routes
 * there. isAdAvailable gates both paths on a non-null ad younger than four hours. A daily cap and
 * a minimum spacing, kept in SharedPreferences, limit how often the held ad is used.
 */
package com.caldazo.ads;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.internal.ads.D40;

import java.util.Date;
import java.util.concurrent.TimeUnit;

public class AppOpenManager implements Application.ActivityLifecycleCallbacks, LifecycleObserver {

    private final Application application;
    private final String adUnitId;
    /**
     * Destroying any activity clears this, even one that is not the latest started, so onStart may
     * pass null to the ad.
     */
    private Activity currentActivity;
    /**
     * Static, so every instance shares it; only read here, where true skips the display path and
     * goes to loadAd.
     */
    static boolean isRequesting = false;

    public AppOpenManager(Application myApplication, String adUnitId) {
        this.adUnitId = adUnitId;
        application = myApplication;
        application.registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {}

    @Override
    public void onActivityStarted(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        currentActivity = activity;
    }

    @Override
    public void onActivityStopped(Activity activity) {}

    @Override
    public void onActivityPaused(Activity activity) {}

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}

    @Override
    public void onActivityDestroyed(Activity activity) {
        currentActivity = null;
    }

    com.google.android.gms.ads.y.b_2 appOpenAd = null;
    private com.google.android.gms.ads.y.a_2 loadCallback;
    /**
     * Wall-clock milliseconds compared by isAdAvailable; while it stays 0 the computed age is far
     * above four hours.
     */
    long loadTime = 0;

    final void loadAd() {
        if (isAdAvailable()) {
            return;
        }

        // A new load callback bound to this manager is made on every load, and the field keeps a
        // reference to it.
        loadCallback = new AppOpenLoadCallback(this);
        com.google.android.gms.ads.h request = new com.google.android.gms.ads.g().c();
        com.google.android.gms.common.internal.n.g(application, "Context cannot be null.");
        com.google.android.gms.common.internal.n.g(adUnitId, "adUnitId cannot be null.");
        com.google.android.gms.common.internal.n.g(request, "AdRequest cannot be null.");
        new D40(application, adUnitId, request.a(), 1, loadCallback).a();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onStart() {
        if (!isRequesting && isAdAvailable()) {
            boolean request;
            // Private preferences persist across process restarts, so the daily count and spacing
            // survive a relaunch.
            SharedPreferences preferences = application.getSharedPreferences("com_caldazo_ads", Context.MODE_PRIVATE);
            long lastRequestTime = preferences.getLong("key_open_ad_last_request_time", 0);
            long dayRequestTime = preferences.getLong("key_open_ad_day_request_time", 0);
            int dayRequestCount = preferences.getInt("key_open_ad_day_request_count", 0);

            // At most 30 shows per day, spaced at least requestInterval apart.
            long currentTime = System.currentTimeMillis();
            // The day is a rolling 24-hour window from dayRequestTime, not a calendar day: with
            // the window opened at 09:00, count 29 and the last use 2 minutes ago, a start at
            // 12:00 passes (29 < 30, 120000 >= 60000) and stores count 30; every later start fails
            // until 09:00 next day.
            if (currentTime - dayRequestTime < TimeUnit.DAYS.toMillis(1)) {
                if (dayRequestCount < 30 && currentTime - lastRequestTime >= requestInterval) {
                    preferences.edit().putLong("key_open_ad_last_request_time", currentTime).apply();
                    preferences.edit().putInt("key_open_ad_day_request_count", dayRequestCount + 1).apply();
                    request = true;
                } else {
                    request = false;
                }
            } else {
                // Outside the window a new one opens now, with a count of 1 that includes this
                // use.
                preferences.edit().putLong("key_open_ad_last_request_time", currentTime).apply();
                preferences.edit().putLong("key_open_ad_day_request_time", currentTime).apply();
                preferences.edit().putInt("key_open_ad_day_request_count", 1).apply();
                request = true;
            }

            if (request) {
                AppOpenFullScreenCallback callback = new AppOpenFullScreenCallback(this);
                appOpenAd.a(callback);
                appOpenAd.b(currentActivity);
            }
        } else {
            // Reached when isRequesting is set or no fresh ad is held; loadAd returns at once if
            // an ad is available, so in that case nothing happens. A start refused by the cap or
            // spacing neither uses nor loads an ad.
            loadAd();
        }
    }

    private boolean isAdAvailable() {
        long dateDifference = new Date().getTime() - loadTime;
        // 4 * 3600000 is 14,400,000 ms, four hours, and fits in int arithmetic.
        return (appOpenAd != null && dateDifference < (4 * 3600000));
    }

    /**
     * One minute is 60,000 ms, so the narrowing cast keeps the value exact.
     */
    private static final int requestInterval = (int) TimeUnit.MINUTES.toMillis(1);
}
