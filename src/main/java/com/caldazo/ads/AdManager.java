/*
 * Loads and shows native, interstitial, rewarded, rewarded-interstitial and app-open ads, and
 * limits each unit with counters kept in the "com_caldazo_ads" shared preferences. Until sdkReady
 * is set, load requests are put in static lists, and refreshAds sets the flag and replays them.
 * App-open ads follow the process and activity lifecycles: setupOpenAd records the start activity
 * and registers this instance, and onStart either shows a cached ad or loads one. All state is
 * static and shared. setupOpenAd must run before any app-open load, because loadOpenAd and onStart
 * call requireNonNull on fields that only it sets.
 */
package com.caldazo.ads;

import app.util.DensityUtil;

import adsdk.AdListener;
import adsdk.AdLoaderBuilder;
import adsdk.AdRequest;
import adsdk.AdRequestBuilder;

import adclient.MobileAdsSdk;
import adclient.AdFlags;

import adevent.AdEvent;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ProcessLifecycleOwner;

import appopen.AppOpenAdHolder;
import appopen.AppOpenLoadTask;

import checks.MainThreadChecker;

import com.caldazo.walkr.theme.ThemeManager;

import interstitial.InterstitialAdLoader;

import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Objects;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.ads.prompt.AdDialogListener;
import app.ads.prompt.AdsInitListener;
import app.ads.prompt.ProDialogListener;
import app.ads.prompt.ReadyAdRewardCallback;
import app.ads.prompt.RewardDialogListener;
import app.ads.prompt.TemplateHolder;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import reward.RewardItem;

import rewarded.RewardedAdWrapper;

import rewardedinterstitial.RewardedInterstitialLoadTask;

/**
 * The class keeps an Activity and a Context in static fields, and this annotation turns off the
 * lint check for that.
 */
@SuppressLint("StaticFieldLeak")
public final class AdManager implements Application.ActivityLifecycleCallbacks, DefaultLifecycleObserver {
    /**
     * Native ads allow at most 30 requests per 24-hour window and 6 within one 10-minute request
     * window.
     */
    private static final int BANNER_REQUEST_DAY_MAX = 30;
    private static final int BANNER_REQUEST_HOUR_MAX = 6;
    public static final AdManager instance = new AdManager();
    /**
     * 10 minutes is 600,000 ms, which fits in an int. It is the request window for native ads
     * only.
     */
    private static final int requestWindowMillis = (int) TimeUnit.MINUTES.toMillis(10);
    /**
     * Interstitials allow at most 12 requests inside a 5-minute window
     * (INTERSTITIAL_MIN_INTERVAL_MS) and 30 per 24-hour window.
     */
    private static final int INTERSTITIAL_REQUEST_HOUR_MAX = 12;
    private static final int INTERSTITIAL_REQUEST_DAY_MAX = 30;
    private static final long INTERSTITIAL_MIN_INTERVAL_MS = TimeUnit.MINUTES.toMillis(5);
    /**
     * refreshAds uses this as the daily cap on the rewarded-interstitial show count.
     */
    private static final int INTERSTITIAL_SHOW_MAX = 30;
    /**
     * Cooldown of 300,000 ms between rewarded shows for the same ad name.
     */
    private static final int REWARD_INTERVAL_MS = (int) TimeUnit.MINUTES.toMillis(5);
    private static final int REWARD_SHOW_MAX = 30;
    /**
     * App-open ads need at least 60,000 ms between shows, with at most OPEN_AD_DAY_MAX per 24-hour
     * window.
     */
    private static final int openAdMinIntervalMillis = (int) TimeUnit.MINUTES.toMillis(1);
    private static final int OPEN_AD_DAY_MAX = 30;
    /**
     * Starts as the ThemeManager context and is replaced by the application context the first time
     * init runs.
     */
    private static Context appContext = ThemeManager.getInstance().getContext();
    /**
     * initialized makes init run only once. sdkReady stays false until refreshAds, and until then
     * load calls put requests in the pending lists.
     */
    private static final AtomicBoolean initialized = new AtomicBoolean(false);
    private static final AtomicBoolean sdkReady = new AtomicBoolean(false);
    /**
     * The only code here that reads this is getCustomColor, and nothing in this class changes it
     * from -1024.
     */
    private static int customColor = -1024;
    private static final ArrayList<NativeAdRequest> pendingBanners = new ArrayList<>();
    private static InterstitialAdLoader interstitialAd;
    private static long interstitialLoadTime;
    private static RewardedAdWrapper rewardedAd;
    private static AppOpenAdHolder appOpenAd;
    /**
     * Replaced with a new listener on each app-open load that gets past the cache check.
     */
    private static FullScreenAdListener openAdCallback;
    private static long openAdLoadTime;
    private static Activity currentActivity;
    /**
     * While this is true, onStart does not show an app-open ad and calls loadOpenAd instead.
     */
    private static boolean openAdShowing;
    /**
     * Set when loadOpenAd runs before the SDK is ready. refreshAds clears it after it replays the
     * load.
     */
    private static boolean pendingOpenAdLoad;
    private static String openAdUnitId;
    private static Application application;
    /**
     * Passed to AppOpenLoadTask. Both this initializer and setupOpenAd set it to 1.
     */
    private static int openAdOrientation = 1;
    /**
     * onStart shows an app-open ad only while these two names are equal. setupOpenAd sets both to
     * the first activity's name, and onActivityResumed updates the current one.
     */
    private static String startActivityName = "";
    private static String currentActivityName = "";
    private static final ArrayList<UnitAdRequest> pendingRewardUnits = new ArrayList<>();
    private static final ArrayList<UnitAdRequest> pendingRewardInterstitials = new ArrayList<>();
    private static final ArrayList<UnitAdRequest> pendingInterstitials = new ArrayList<>();

    // Runs the requests that were queued while the SDK was still initializing.
    public static void refreshAds(AdEvent adEvent) {
        // The flag is set first, so the loadNativeAd and preloadRewardAd calls below take their
        // ready path and do not add to the lists being iterated.
        sdkReady.set(true);
        Iterator<NativeAdRequest> it = pendingBanners.iterator();
        while (it.hasNext()) {
            NativeAdRequest request = it.next();
            loadNativeAd(request.getParent(), request.getUnitId(), request.getType(), request.getListener());
        }
        Iterator<UnitAdRequest> rewardIt = pendingRewardUnits.iterator();
        while (rewardIt.hasNext()) {
            preloadRewardAd(appContext, rewardIt.next().getUnitId());
        }
        Iterator<UnitAdRequest> rewardInterstitialIt = pendingRewardInterstitials.iterator();
        while (rewardInterstitialIt.hasNext()) {
            String unitId = rewardInterstitialIt.next().getUnitId();
            if (!sdkReady.get()) {
                boolean exists = false;
                for (UnitAdRequest r : pendingRewardInterstitials) {
                    if (Objects.equals(r.getUnitId(), unitId)) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    pendingRewardInterstitials.add(new UnitAdRequest(unitId));
                }
            } else {
                // Daily cap on rewarded interstitials. Inside the stored 24-hour window a load is
                // allowed only while the show count is below 30. Once the window has passed, it
                // restarts now with count 0. This path reads the count but never raises it.
                SharedPreferences prefs = appContext.getSharedPreferences("com_caldazo_ads", Context.MODE_PRIVATE);
                long dayRequestTime = prefs.getLong(unitId.concat("_reward_interstitial_show_day_time"), 0L);
                long currentTime = System.currentTimeMillis();
                boolean allowRequest = false;
                if (currentTime - dayRequestTime < TimeUnit.DAYS.toMillis(1)) {
                    if (prefs.getInt(unitId.concat("_reward_interstitial_show_day_count"), 0) < INTERSTITIAL_SHOW_MAX) {
                        allowRequest = true;
                    }
                } else {
                    prefs.edit().putLong(unitId.concat("_reward_interstitial_show_day_time"), currentTime).apply();
                    prefs.edit().putInt(unitId.concat("_reward_interstitial_show_day_count"), 0).apply();
                    allowRequest = true;
                }
                if (allowRequest) {
                    // The load is made with a main-thread check message. When both ad flags are
                    // on, the task goes to the shared AsyncTask pool and continue skips the inline
                    // run below. Otherwise it runs on the calling thread.
                    AdRequest adRequest = new AdRequestBuilder().build();
                    RewardedAdListener rewardedAdLoadCallback = new RewardedAdListener();
                    MainThreadChecker.checkMainThread("#008 Must be called on the main UI thread.");
                    AdFlags.init(appContext);
                    if ((Boolean) AdFlags.REWARDED_INTERSTITIAL_TASK.value()) {
                        if ((Boolean) AdFlags.getInstance().get(AdFlags.LOAD_TASK)) {
                            AsyncTask.THREAD_POOL_EXECUTOR.execute(new RewardedInterstitialLoadTask(appContext, unitId, adRequest, rewardedAdLoadCallback));
                            continue;
                        }
                    }
                    new RewardedInterstitialLoadTask(appContext, unitId, adRequest, rewardedAdLoadCallback).run();
                }
            }
        }
        Iterator<UnitAdRequest> interstitialIt = pendingInterstitials.iterator();
        while (interstitialIt.hasNext()) {
            String unitId = interstitialIt.next().getUnitId();
            if (!sdkReady.get()) {
                boolean exists = false;
                for (UnitAdRequest r : pendingInterstitials) {
                    if (Objects.equals(r.getUnitId(), unitId)) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) {
                    pendingInterstitials.add(new UnitAdRequest(unitId));
                }
            } else {
                // A cached interstitial loaded less than 14,400,000 ms ago means no new request
                // for this unit.
                long elapsed = new Date().getTime() - interstitialLoadTime;
                // A loaded interstitial stays usable for four hours.
                if (!(interstitialAd != null && elapsed < 14400000L)) {
                    // These counters are keyed only by unit ID and use the same key names as
                    // loadNativeAd, so a unit ID used for both kinds of ad shares one quota.
                    SharedPreferences prefs = appContext.getSharedPreferences("com_caldazo_ads", Context.MODE_PRIVATE);
                    long lastRequestTime = prefs.getLong(unitId.concat("_last_request_time"), 0L);
                    int durationCount = prefs.getInt(unitId.concat("_request_duration_count"), 0);
                    long dayTime = prefs.getLong(unitId.concat("_request_day_time"), 0L);
                    int dayCount = prefs.getInt(unitId.concat("_request_day_count"), 0);
                    long currentTime = System.currentTimeMillis();
                    boolean allowRequest;
                    // Example: dayCount 29, last request 2 minutes ago and window count 3 gives
                    // allowed, window count 4, day count 30. The next call within the day is
                    // refused because 30 is not below 30.
                    if (currentTime - dayTime < TimeUnit.DAYS.toMillis(1)) {
                        if (dayCount < INTERSTITIAL_REQUEST_DAY_MAX) {
                            if (currentTime - lastRequestTime < INTERSTITIAL_MIN_INTERVAL_MS) {
                                if (durationCount >= INTERSTITIAL_REQUEST_HOUR_MAX) {
                                    allowRequest = false;
                                } else {
                                    prefs.edit().putInt(unitId.concat("_request_duration_count"), durationCount + 1).apply();
                                    prefs.edit().putInt(unitId + "_request_day_count", dayCount + 1).apply();
                                    allowRequest = true;
                                }
                            } else {
                                prefs.edit().putLong(unitId.concat("_last_request_time"), currentTime).apply();
                                prefs.edit().putInt(unitId.concat("_request_duration_count"), 1).apply();
                                prefs.edit().putInt(unitId + "_request_day_count", dayCount + 1).apply();
                                allowRequest = true;
                            }
                        } else {
                            allowRequest = false;
                        }
                    } else {
                        prefs.edit().putLong(unitId.concat("_last_request_time"), currentTime).apply();
                        prefs.edit().putLong(unitId.concat("_request_day_time"), currentTime).apply();
                        prefs.edit().putInt(unitId.concat("_request_duration_count"), 1).apply();
                        prefs.edit().putInt(unitId.concat("_request_day_count"), 1).apply();
                        allowRequest = true;
                    }
                    if (allowRequest) {
                        AdRequest request = new AdRequestBuilder().build();
                        // The result goes to InterstitialLoadCallback, not to the caller.
                        InterstitialAdLoader.load(appContext, unitId, request, new InterstitialLoadCallback());
                    }
                }
            }
        }
        // An app-open load asked for before the SDK was ready runs now. The flag is cleared after
        // the call, so a load started here is not repeated on the next refresh.
        if (pendingOpenAdLoad) {
            loadOpenAd();
            pendingOpenAdLoad = false;
        }
        // The lists are emptied after the replay. Each request above has either started or been
        // refused by its quota, and refused requests are not kept.
        pendingBanners.clear();
        pendingRewardUnits.clear();
        pendingInterstitials.clear();
    }

    /**
     * Before sdkReady the request is queued for refreshAds; after that a native ad is loaded into
     * container when the banner quota for unitId allows it.
     */
    public static void loadNativeAd(ViewGroup container, String unitId, int templateType, AdListener listener) {
        if (!sdkReady.get()) {
            pendingBanners.add(new NativeAdRequest(container, unitId, templateType, listener));
        } else {
            // Worked case: the first request ever for a unit reads dayTime 0, so it falls into the
            // reset branch. The request is allowed, and both counts start at 1.
            SharedPreferences prefs = appContext.getSharedPreferences("com_caldazo_ads", Context.MODE_PRIVATE);
            long lastRequestTime = prefs.getLong(unitId.concat("_last_request_time"), 0L);
            int durationCount = prefs.getInt(unitId.concat("_request_duration_count"), 0);
            long dayTime = prefs.getLong(unitId.concat("_request_day_time"), 0L);
            int dayCount = prefs.getInt(unitId.concat("_request_day_count"), 0);
            boolean allowRequest;
            long currentTime = System.currentTimeMillis();
            // Requests are capped per time window and per day.
            if (currentTime - dayTime < TimeUnit.DAYS.toMillis(1)) {
                if (dayCount < BANNER_REQUEST_DAY_MAX) {
                    // Inside the current 10-minute window the request is allowed only while the
                    // window count is below 6. An older last request starts a new window with
                    // count 1. Both paths add one to the day count.
                    if (currentTime - lastRequestTime < requestWindowMillis) {
                        if (durationCount >= BANNER_REQUEST_HOUR_MAX) {
                            allowRequest = false;
                        } else {
                            prefs.edit().putInt(unitId.concat("_request_duration_count"), durationCount + 1).apply();
                            prefs.edit().putInt(unitId + "_request_day_count", dayCount + 1).apply();
                            allowRequest = true;
                        }
                    } else {
                        prefs.edit().putLong(unitId.concat("_last_request_time"), currentTime).apply();
                        prefs.edit().putInt(unitId.concat("_request_duration_count"), 1).apply();
                        prefs.edit().putInt(unitId + "_request_day_count", dayCount + 1).apply();
                        allowRequest = true;
                    }
                } else {
                    allowRequest = false;
                }
            } else {
                prefs.edit().putLong(unitId.concat("_last_request_time"), currentTime).apply();
                prefs.edit().putLong(unitId.concat("_request_day_time"), currentTime).apply();
                prefs.edit().putInt(unitId.concat("_request_duration_count"), 1).apply();
                prefs.edit().putInt(unitId.concat("_request_day_count"), 1).apply();
                allowRequest = true;
            }
            if (allowRequest) {
                // The container is emptied and hidden before the load. The template layout
                // depends on whether the type is 2 or any other value.
                container.removeAllViews();
                container.setVisibility(View.GONE);
                TemplateView view = (TemplateView) DensityUtil.inflate(appContext, templateType == 2 ? 2131427362 : 2131427366);
                AdLoaderBuilder adLoaderBuilder = new AdLoaderBuilder(appContext, unitId);
                adLoaderBuilder.forNativeAd(new TemplateHolder(view, container));
                // The caller's listener goes straight to the ad loader, so this method reports
                // nothing itself, whether the load is refused or fails.
                adLoaderBuilder.withAdListener(listener);
                adLoaderBuilder.build().loadAd(new AdRequestBuilder().build());
            }
        }
    }

    /**
     * Private constructor: instance is the only object. setupOpenAd registers it for the lifecycle
     * callbacks.
     */
    private AdManager() {
    }

    /**
     * True when more than 300,000 ms have passed since the show time stored under adName. A name
     * with no stored time reads 0, so its first check passes.
     */
    public static boolean isRewardCooldownOver(String adName) {
        return System.currentTimeMillis() - appContext.getSharedPreferences("com_caldazo_ads", Context.MODE_PRIVATE).getLong(adName.concat("_reward_show_last_time"), 0L) > REWARD_INTERVAL_MS;
    }

    /**
     * Returns false only inside the current 24-hour window when the count has reached 30. An
     * expired or missing window is reset to now with count 0 and returns true. Only
     * incrementRewardShowCount raises the count.
     */
    private static boolean checkRewardDailyLimit(String unitId) {
        SharedPreferences prefs = appContext.getSharedPreferences("com_caldazo_ads", Context.MODE_PRIVATE);
        long dayTime = prefs.getLong(unitId + "_reward_show_day_time", 0L);
        long currentTime = System.currentTimeMillis();
        if (currentTime - dayTime < TimeUnit.DAYS.toMillis(1)) {
            if (prefs.getInt(unitId + "_reward_show_day_count", 0) >= REWARD_SHOW_MAX) {
                return false;
            }
        } else {
            prefs.edit().putLong(unitId + "_reward_show_day_time", currentTime).apply();
            prefs.edit().putInt(unitId + "_reward_show_day_count", 0).apply();
        }
        return true;
    }

    private static void incrementRewardShowCount(String unitId) {
        SharedPreferences prefs = appContext.getSharedPreferences("com_caldazo_ads", Context.MODE_PRIVATE);
        int day = prefs.getInt(unitId + "_reward_show_day_count", 0);
        // stringPlus builds the same key as the concatenation above, so the read and the write use
        // one entry.
        prefs.edit().putInt(Intrinsics.stringPlus(unitId, "_reward_show_day_count"), day + 1).apply();
    }

    private static void saveRewardShowTime(String adName) {
        appContext.getSharedPreferences("com_caldazo_ads", Context.MODE_PRIVATE).edit().putLong(Intrinsics.stringPlus(adName, "_reward_show_last_time"), System.currentTimeMillis()).apply();
    }

    /**
     * getAndSet makes later calls, even concurrent ones, do nothing, so the SDK is initialized
     * once and appContext is replaced once.
     */
    public static void init(Application app) {
        if (!initialized.getAndSet(true)) {
            appContext = app.getApplicationContext();
            MobileAdsSdk.getInstance().initialize(appContext, new AdsInitListener());
        }
    }

    public static int getCustomColor() {
        return customColor;
    }

    /**
     * The cooldown is checked before the daily limit, so a caller still in cooldown gets
     * onUpgradeOffered and the daily window is left untouched.
     */
    public static void loadRewardAd(FragmentActivity controller, String adName, RewardDialogListener listener) {
        // The unit ID sits in a Ref holder that RewardedAdLoader also gets. It is a fixed literal
        // here, so the daily limit is keyed by this ID while the cooldown is keyed by adName.
        Ref.ObjectRef unitId = new Ref.ObjectRef();
        unitId.element = "ca-app-pub-0000000000000000/0000000000";
        if (!isRewardCooldownOver(adName)) {
            listener.onUpgradeOffered();
            return;
        }
        // A cooldown that has passed but a used-up daily quota gives onAdUnavailable, and no load
        // starts.
        if (!checkRewardDailyLimit((String) unitId.element)) {
            listener.onAdUnavailable();
            return;
        }
        AdRequest rewardRequest = new AdRequestBuilder().build();
        RewardedAdWrapper.load(controller, (String) unitId.element, rewardRequest, new RewardedAdLoader(listener, controller, adName, unitId));
    }

    /**
     * Before the SDK is ready, a unit ID is queued at most once, because duplicates are found by
     * equals and dropped. After that, the load starts only if the daily limit allows it, and the
     * result goes to RewardListener.
     */
    public static void preloadRewardAd(Context context, String unitId) {
        if (!sdkReady.get()) {
            boolean exists = false;
            Iterator<UnitAdRequest> it = pendingRewardUnits.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                UnitAdRequest r = it.next();
                if (Objects.equals(r.getUnitId(), unitId)) {
                    exists = true;
                    break;
                }
            }
            if (!exists) {
                pendingRewardUnits.add(new UnitAdRequest(unitId));
                return;
            }
            return;
        }
        if (!checkRewardDailyLimit(unitId)) {
            return;
        }
        AdRequest req = new AdRequestBuilder().build();
        RewardedAdWrapper.load(context, unitId, req, new RewardListener());
    }

    public static final void setInterstitialAd(InterstitialAdLoader ad) {
        interstitialAd = ad;
    }

    public static final void setInterstitialLoadTime(long time) {
        interstitialLoadTime = time;
    }

    /**
     * Before the SDK is ready, this only sets pendingOpenAdLoad. After that, a cached ad loaded
     * less than four hours ago means nothing is loaded. Without setupOpenAd, the requireNonNull
     * calls below throw.
     */
    private static void loadOpenAd() {
        if (!sdkReady.get()) {
            pendingOpenAdLoad = true;
            return;
        }
        long elapsed = new Date().getTime() - openAdLoadTime;
        boolean adAvailable = false;
        if (appOpenAd != null && elapsed < 14400000L) {
            adAvailable = true;
        }
        if (adAvailable) {
            return;
        }
        openAdCallback = new FullScreenAdListener();
        AdRequest adRequest = new AdRequestBuilder().build();
        String unitId = Objects.requireNonNull(openAdUnitId);
        Application app = Objects.requireNonNull(application);
        int orientation = openAdOrientation;
        FullScreenAdListener callback = openAdCallback;
        // The same flag dispatch as the rewarded-interstitial load: on the AsyncTask pool when
        // both flags are on, inline otherwise.
        MainThreadChecker.checkMainThread("#008 Must be called on the main UI thread.");
        AdFlags.init(app);
        if ((Boolean) AdFlags.APP_OPEN_TASK.value()) {
            if ((Boolean) AdFlags.getInstance().get(AdFlags.LOAD_TASK)) {
                AsyncTask.THREAD_POOL_EXECUTOR.execute(new AppOpenLoadTask(app, unitId, adRequest, orientation, callback));
                return;
            }
        }
        new AppOpenLoadTask(app, unitId, adRequest, orientation, callback).run();
    }

    /**
     * The start activity's name goes into both fields, so the first onStart sees them equal. This
     * instance is then registered for activity callbacks and for process lifecycle events.
     */
    public final void setupOpenAd(Activity activity, String adUnitId) {
        openAdUnitId = adUnitId;
        String localClassName = activity.getLocalClassName();
        startActivityName = localClassName;
        currentActivityName = localClassName;
        application = activity.getApplication();
        openAdOrientation = 1;
        activity.getApplication().registerActivityLifecycleCallbacks(this);
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onActivityCreated(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityStarted(Activity activity) {
        // currentActivity is the activity that onStart shows the app-open ad on.
        currentActivity = activity;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        currentActivity = activity;
        // Only resume updates the name, so onStart compares against the last resumed activity.
        currentActivityName = activity.getLocalClassName();
    }

    @Override
    public final void onActivityPaused(Activity activity) {
    }

    @Override
    public final void onActivityStopped(Activity activity) {
    }

    @Override
    public final void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public final void onActivityDestroyed(Activity activity) {
        // Any destroyed activity clears the reference, even if it is not the one stored.
        currentActivity = null;
    }

    // Shows a cached app-open ad when the app comes back to its start activity, else loads one.
    @Override
    public final void onStart(LifecycleOwner owner) {
        // Any other foreground activity gets neither a show nor a load.
        if (Objects.equals(startActivityName, currentActivityName)) {
            if (!openAdShowing) {
                long elapsed = new Date().getTime() - openAdLoadTime;
                boolean adAvailable = appOpenAd != null && elapsed < 14400000L;
                if (adAvailable) {
                    // App-open quota: inside the 24-hour window a show needs fewer than 30 shows
                    // and at least 60,000 ms since the last one. For example, a last show 40
                    // seconds ago is refused and returns without loading. A refused show writes
                    // nothing.
                    SharedPreferences prefs = Objects.requireNonNull(application).getSharedPreferences("com_caldazo_ads", Context.MODE_PRIVATE);
                    long lastRequestTime = prefs.getLong("key_open_ad_last_request_time", 0L);
                    long dayTime = prefs.getLong("key_open_ad_day_request_time", 0L);
                    int dayCount = prefs.getInt("key_open_ad_day_request_count", 0);
                    long currentTime = System.currentTimeMillis();
                    boolean allowShow = false;
                    if (currentTime - dayTime < TimeUnit.DAYS.toMillis(1)) {
                        if (dayCount < OPEN_AD_DAY_MAX && (currentTime - lastRequestTime) >= openAdMinIntervalMillis) {
                            prefs.edit().putLong("key_open_ad_last_request_time", currentTime).apply();
                            prefs.edit().putInt("key_open_ad_day_request_count", dayCount + 1).apply();
                            allowShow = true;
                        }
                    } else {
                        prefs.edit().putLong("key_open_ad_last_request_time", currentTime).apply();
                        prefs.edit().putLong("key_open_ad_day_request_time", currentTime).apply();
                        prefs.edit().putInt("key_open_ad_day_request_count", 1).apply();
                        allowShow = true;
                    }
                    if (!allowShow) {
                        return;
                    }
                    // The content callback is attached before show, so it is in place for the ad's
                    // events.
                    Objects.requireNonNull(appOpenAd).setContentCallback(new AppOpenContentCallback());
                    Objects.requireNonNull(appOpenAd).show(Objects.requireNonNull(currentActivity));
                    return;
                }
            }
            // Reached when an ad is showing or no fresh cached ad exists, and a new load is asked
            // for.
            loadOpenAd();
        }
    }

    /**
     * The show time is stored under adName for the cooldown and the count under unitId for the
     * daily limit, and then the listener is told of the reward.
     */
    public static void onRewardCompleted(String adName, String unitId, AdDialogListener listener, RewardItem rewardItem) {
        saveRewardShowTime(adName);
        incrementRewardShowCount(unitId);
        listener.onAdRewarded();
    }

    public static void showRewardedAd(Activity activity, String adName, ProDialogListener listener) {
        // A caller still in cooldown gets onClosed, and any cached rewarded ad stays cached.
        if (!isRewardCooldownOver(adName)) {
            listener.onClosed();
            return;
        }
        RewardedAdWrapper wrapper = rewardedAd;
        if (wrapper != null) {
            String adUnitId = wrapper.getAdUnitId();
            wrapper.show(activity, new ReadyAdRewardCallback(adName, adUnitId, listener));
        }
        // Once the cooldown has passed, the cached ad is dropped whether or not it was shown, so
        // each wrapper is shown at most once. With no cached ad the listener gets no call.
        rewardedAd = null;
    }

    public static boolean isRewardedAdReady() {
        return rewardedAd != null;
    }

    public static final void setRewardedAd(RewardedAdWrapper ad) {
        rewardedAd = ad;
    }

    public static final void setOpenAdShowing(boolean showing) {
        openAdShowing = showing;
    }

    public static final void setAppOpenAd(AppOpenAdHolder appOpenAdHolder) {
        appOpenAd = appOpenAdHolder;
    }

    public static final void setOpenAdLoadTime(long loadTime) {
        openAdLoadTime = loadTime;
    }

    /**
     * These forwarders take an AdManager they never use and let other code reach the private
     * helpers.
     */
    public static final void saveRewardShowTimeFor(AdManager adManager, String adName) {
        saveRewardShowTime(adName);
    }

    public static final void incrementRewardShowCountFor(AdManager adManager, String unitId) {
        incrementRewardShowCount(unitId);
    }

    public static final void loadOpenAdFor(AdManager adManager) {
        loadOpenAd();
    }
}
