/*
 * Each call builds a new Runnable that redraws the countdown from TimerManager and reposts itself
 * on the activity's handler.
 */
package com.caldazo.sound.activity;

import android.text.format.DateUtils;
import android.widget.TextView;

import com.caldazo.whitenoise.relax.night.sleep.R;

import core.common.sound.timer.TimerManager;
import kotlin.jvm.functions.Function0;

/**
 * Makes the countdown task: it shows the time left and runs again a second later while the timer
 * runs and the screen is open.
 */
public final class CountdownTaskFactory implements Function0<Runnable> {
    private final TimePickerActivity activity;

    public CountdownTaskFactory(TimePickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public Runnable invoke() {
        return new Runnable() {
            @Override
            public void run() {
                TextView timeLeft = (TextView) activity.findViewCached(R.id.time_left);
                // Milliseconds are rounded up to whole seconds, so 1500 ms shows 00:02, and the
                // display reads 00:00 only once no time is left.
                timeLeft.setText(DateUtils.formatElapsedTime((TimerManager.INSTANCE.getTimeLeft() + 999) / 1000));
                // The text is drawn before this check, so the pass that sees the timer stopped
                // still shows its last value; nothing is posted after that.
                if (TimerManager.INSTANCE.isRunning() && !activity.isFinishing()) {
                    TimePickerActivity.getHandler(activity).postDelayed(this, 1000);
                }
            }
        };
    }
}
