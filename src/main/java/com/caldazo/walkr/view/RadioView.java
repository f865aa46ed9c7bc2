package com.caldazo.walkr.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * A radio button whose group is a RadioViewGroup instead of its parent layout.
 */
public class RadioView extends RadioButton {
    public RadioView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
