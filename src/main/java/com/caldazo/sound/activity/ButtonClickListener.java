/*
 * Each instance is bound to one button index and its activity. A click on index 1 toggles the
 * shared TimerManager and reads the chosen minutes from the activity only when starting.
 */
package com.caldazo.sound.activity;

import android.view.View;

import core.common.sound.timer.TimerManager;

/**
 * The two buttons of TimePickerActivity. The positive one (1) stops a running timer or starts one of
 * the picked length; both then close the screen.
 */
public final class ButtonClickListener implements View.OnClickListener {
    private final int which;
    private final TimePickerActivity activity;

    public ButtonClickListener(int which, TimePickerActivity activity) {
        this.which = which;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (which == 1) {
            if (TimerManager.INSTANCE.isRunning()) {
                TimerManager.INSTANCE.stop(activity);
            } else {
                TimerManager.INSTANCE.start(activity, TimePickerActivity.getSelectedTime(activity));
            }
        }
        // This runs for every index, so any button other than 1 only closes the screen.
        activity.finish();
    }
}
