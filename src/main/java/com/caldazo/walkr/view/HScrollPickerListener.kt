package com.caldazo.walkr.view

import androidx.recyclerview.widget.RecyclerView
import com.caldazo.walkr.view.WRecyclerView.WLinearLayoutManager

class HScrollPickerListener(pickerView: HScrollPickerView) : RecyclerView.OnScrollListener() {
    private val pickerView = pickerView

    /**
     * This runs on every scroll step. The check below repeats while the list moves.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = pickerView.layoutManager as WLinearLayoutManager
        val position = manager.findFirstVisibleItemPosition()
        if (position != pickerView.scrollAnchor && position != RecyclerView.NO_POSITION) {
            // The item in the middle slot changed: the listeners are told its position.
            pickerView.scrollAnchor = position
            pickerView.listeners.forEach { it.onSelected(position) }
        }
    }

    /**
     * Once the list stops, the item that covers most of the middle slot is scrolled into it.
     */
    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val manager = pickerView.layoutManager as WLinearLayoutManager
            val view = manager.findViewByPosition(manager.findFirstVisibleItemPosition()) ?: return
            val offset = view.left - pickerView.paddingLeft
            if (offset != 0) {
                pickerView.smoothScrollBy(if (-offset * 2 > view.width) view.right - pickerView.paddingLeft else offset, 0)
            }
        }
    }
}
