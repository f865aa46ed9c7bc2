/*
 * An immutable value pairing a display label with a length in minutes. PickerScrollListener shows
 * the label and stores the minutes as the selected time.
 */
package com.caldazo.sound.activity;

/**
 * One duration of the sleep-timer picker: its label and its length in minutes.
 */
public final class TimeOption {
    private final String label;
    private final int minutes;

    public TimeOption(String label, int minutes) {
        this.label = label;
        this.minutes = minutes;
    }

    public String getLabel() {
        return label;
    }

    public int getMinutes() {
        return minutes;
    }
}
