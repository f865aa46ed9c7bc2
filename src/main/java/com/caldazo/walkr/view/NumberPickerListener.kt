/*
 * When scrolling stops, the picker is snapped to the nearest whole item row, and then every
 * listener is told the scroll has settled.
 */
package com.caldazo.walkr.view

import androidx.recyclerview.widget.RecyclerView
import com.caldazo.walkr.view.WRecyclerView.WLinearLayoutManager

class NumberPickerListener(pickerView: NumberPickerView) : RecyclerView.OnScrollListener() {
    private val pickerView = pickerView

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
            val manager = pickerView.layoutManager as WLinearLayoutManager
            val start = manager.findFirstVisibleItemPosition()
            val startView = manager.findViewByPosition(start)
            // from0 is the scrolled distance in pixels from the top of the list, which assumes
            // every row has the same height.
            val from0 = startView!!.height * start - startView.top
            var firstPos = from0 / pickerView.itemHeight
            // This rounds to the nearest row. With itemHeight 100 and from0 250, the result is 2 +
            // 100/100 = 3. With from0 240, it is 2 + 80/100 = 2.
            firstPos += ((from0 % pickerView.itemHeight) * 2) / pickerView.itemHeight
            if ((from0 % pickerView.itemHeight) != 0) {
                (recyclerView.layoutManager as WLinearLayoutManager).scrollToPosition(firstPos)
            }
            // Listeners are notified on every idle state, whether or not a snap happened.
            for (listener in NumberPickerView.getListeners(pickerView)) {
                listener.onScrollSettled()
            }
        }
    }
}
