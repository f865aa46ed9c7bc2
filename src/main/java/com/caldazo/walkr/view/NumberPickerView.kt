/*
 * A vertical number picker that works out its row height from its own height on the first layout
 * that has a width. It then tells its StateListeners the size is ready and applies any pending
 * scroll. The NumberPickerListener registered at construction reads itemHeight and the listeners
 * to snap the list and report settling.
 */
package com.caldazo.walkr.view

import android.content.Context
import android.util.AttributeSet
import app.dialog.input.StateListener
import com.caldazo.walkr.view.WRecyclerView.WLinearLayoutManager

class NumberPickerView(context: Context, attrs: AttributeSet?) : WRecyclerView(context, attrs, 0) {
    private val listeners = ArrayList<StateListener>()
    private var visibleCount = 2
    var itemHeight = 0
        private set

    private var pendingScrollPosition = -1

    init {
        addOnScrollListener(NumberPickerListener(this))
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // itemHeight stays non-zero once it is set, so this runs only on the first such layout.
        if (width > 0 && itemHeight == 0) {
            // With visibleCount 2, the height is split into 5 rows, so a 500px view gives 100px
            // rows.
            itemHeight = height / (2 * visibleCount + 1)
            for (listener in listeners) {
                listener.onSizeReady()
            }
            // Posting defers the scroll until after the current layout pass has finished.
            post { applyPendingScroll(this) }
        }
    }

    companion object {
        private fun applyPendingScroll(view: NumberPickerView) {
            // A value of -1 means no scroll is pending. Position 0 is also skipped, since a fresh
            // list already starts there.
            if (view.pendingScrollPosition > 0 && view.itemHeight > 0) {
                (view.layoutManager as WLinearLayoutManager).scrollToPosition(view.pendingScrollPosition)
                for (listener in view.listeners) {
                    listener.onScrollSettled()
                }
                // Resetting the position makes the pending scroll apply only once.
                view.pendingScrollPosition = -1
            }
        }

        @JvmStatic
        fun getListeners(view: NumberPickerView): ArrayList<StateListener> = view.listeners
    }
}
