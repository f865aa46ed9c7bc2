/*
 * Sleep-timer picker screen. initView chooses between two modes from TimerManager: with a timer
 * running it shows the time-left text, hides the picker, labels the positive button stop and posts
 * the countdown runnable on the main thread. Otherwise it shows the picker and labels the button
 * confirm. It then fills eleven minute options, attaches the picker listener and the two button
 * listeners. The static accessors give the helper classes built with this activity access to its
 * private handler, options and selected time. Every view lookup goes through findViewCached.
 */
package com.caldazo.sound.activity;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import core.common.sound.timer.TimerManager;
import core.common.ui.activity.BaseActivity;

import com.caldazo.walkr.theme.ThemeRectRelativeLayout;
import com.caldazo.walkr.theme.ThemeTextView;
import com.caldazo.walkr.view.HScrollPickerView;
import com.caldazo.whitenoise.relax.night.sleep.R;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;

public final class TimePickerActivity extends BaseActivity {
    /**
     * Filled only by initView's appends, in ascending minutes: 5, 10, 15, 20, 25, 30, 45, 60, 90,
     * 120, 180.
     */
    private final ArrayList timeOptions = new ArrayList();
    /**
     * Bound to the main looper, so the posted countdown runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Lazy, so the runnable is built on first getValue and the same instance is returned
     * afterwards.
     */
    private final Lazy countdownTask = LazyKt.lazy(new CountdownTaskFactory(this));
    private final PickerScrollListener pickerListener = new PickerScrollListener(this);

    /**
     * Zero until setSelectedTime writes it.
     */
    private int selectedTime;
    /**
     * Created on the first findViewCached call.
     */
    private HashMap viewCache;

    @Override
    protected void initView() {
        if (TimerManager.INSTANCE.isRunning()) {
            ThemeTextView timeLeft = (ThemeTextView) findViewCached(R.id.time_left);
            Intrinsics.checkNotNullExpressionValue(timeLeft, "time_left");
            timeLeft.setVisibility(View.VISIBLE);
            HScrollPickerView timePicker = (HScrollPickerView) findViewCached(R.id.time_picker);
            Intrinsics.checkNotNullExpressionValue(timePicker, "time_picker");
            timePicker.setVisibility(View.INVISIBLE);

            ThemeTextView button = (ThemeTextView) findViewCached(R.id.button_positive_text);
            // Unlike the views above, the button text view is used without a null check.
            button.setText(R.string.stop);

            handler.post((Runnable) countdownTask.getValue());
        } else {
            ThemeTextView timeLeft = (ThemeTextView) findViewCached(R.id.time_left);
            Intrinsics.checkNotNullExpressionValue(timeLeft, "time_left");
            timeLeft.setVisibility(View.INVISIBLE);
            HScrollPickerView timePicker = (HScrollPickerView) findViewCached(R.id.time_picker);
            Intrinsics.checkNotNullExpressionValue(timePicker, "time_picker");
            timePicker.setVisibility(View.VISIBLE);

            ThemeTextView button = (ThemeTextView) findViewCached(R.id.button_positive_text);
            button.setText(R.string.confirm);
        }

        // Each label comes from a string resource and is paired with its minute value.
        String text = this.getResources().getString(R.string.time_5_min);
        Intrinsics.checkNotNullExpressionValue(text, "resources.getString(R.string.time_5_min)");
        this.timeOptions.add(new TimeOption(text, 5));
        text = this.getResources().getString(R.string.time_10_min);
        Intrinsics.checkNotNullExpressionValue(text, "resources.getString(R.string.time_10_min)");
        this.timeOptions.add(new TimeOption(text, 10));
        text = this.getResources().getString(R.string.time_15_min);
        Intrinsics.checkNotNullExpressionValue(text, "resources.getString(R.string.time_15_min)");
        this.timeOptions.add(new TimeOption(text, 15));
        text = this.getResources().getString(R.string.time_20_min);
        Intrinsics.checkNotNullExpressionValue(text, "resources.getString(R.string.time_20_min)");
        this.timeOptions.add(new TimeOption(text, 20));
        text = this.getResources().getString(R.string.time_25_min);
        Intrinsics.checkNotNullExpressionValue(text, "resources.getString(R.string.time_25_min)");
        this.timeOptions.add(new TimeOption(text, 25));
        text = this.getResources().getString(R.string.time_30_min);
        Intrinsics.checkNotNullExpressionValue(text, "resources.getString(R.string.time_30_min)");
        this.timeOptions.add(new TimeOption(text, 30));
        text = this.getResources().getString(R.string.time_45_min);
        Intrinsics.checkNotNullExpressionValue(text, "resources.getString(R.string.time_45_min)");
        this.timeOptions.add(new TimeOption(text, 45));
        text = this.getResources().getString(R.string.time_60_min);
        Intrinsics.checkNotNullExpressionValue(text, "resources.getString(R.string.time_60_min)");
        this.timeOptions.add(new TimeOption(text, 60));
        text = this.getResources().getString(R.string.time_90_min);
        Intrinsics.checkNotNullExpressionValue(text, "resources.getString(R.string.time_90_min)");
        this.timeOptions.add(new TimeOption(text, 90));
        text = this.getResources().getString(R.string.time_120_min);
        Intrinsics.checkNotNullExpressionValue(text, "resources.getString(R.string.time_120_min)");
        this.timeOptions.add(new TimeOption(text, 120));
        text = this.getResources().getString(R.string.time_180_min);
        Intrinsics.checkNotNullExpressionValue(text, "resources.getString(R.string.time_180_min)");
        this.timeOptions.add(new TimeOption(text, 180));

        HScrollPickerView timePicker = (HScrollPickerView) findViewCached(R.id.time_picker);
        // The listener is attached only after timeOptions holds all eleven entries.
        timePicker.addListener(this.pickerListener);

        ThemeRectRelativeLayout negativeButton = (ThemeRectRelativeLayout) findViewCached(R.id.button_negative);
        // Both buttons share one listener class, told apart by the first argument: 0 here, 1 for
        // the positive button.
        negativeButton.setOnClickListener(new ButtonClickListener(0, this));

        ThemeRectRelativeLayout positiveButton = (ThemeRectRelativeLayout) findViewCached(R.id.button_positive);
        positiveButton.setOnClickListener(new ButtonClickListener(1, this));
    }

    /**
     * Static accessors expose private state to helpers that hold this activity, such as the lazy
     * countdown factory and the picker and button listeners.
     */
    public static final Handler getHandler(TimePickerActivity $this) {
        return $this.handler;
    }

    public static final int getSelectedTime(TimePickerActivity $this) {
        return $this.selectedTime;
    }

    public static final ArrayList getTimeOptions(TimePickerActivity $this) {
        return $this.timeOptions;
    }

    public static final void setSelectedTime(TimePickerActivity $this, int it) {
        $this.selectedTime = it;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_time_picker;
    }

    // Looks views up once and keeps them by id.
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        // A null result is also stored, but get then returns null again, so an id missing from the
        // layout is looked up on every call.
        if (view == null) {
            view = this.findViewById(id);
            this.viewCache.put(id, view);
        }

        return view;
    }
}
