/*
 * RecyclerView subclass that only forwards the three standard constructors. Its nested layout
 * manager lets code create a LinearLayoutManager without a context, as HScrollPickerView does for
 * its horizontal list.
 */
package com.caldazo.walkr.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class WRecyclerView extends RecyclerView {
    public WRecyclerView(Context context) {
        super(context);
    }

    public WRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * A LinearLayoutManager built without a context (LinearLayoutManager does not use it).
     */
    public static class WLinearLayoutManager extends LinearLayoutManager {
        public WLinearLayoutManager() {
            super(null);
        }

        public WLinearLayoutManager(int orientation) {
            // reverseLayout is false, so items keep the normal order for the given orientation.
            super(null, orientation, false);
        }
    }
}
