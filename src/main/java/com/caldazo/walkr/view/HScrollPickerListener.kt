package com.caldazo.walkr.view

import androidx.recyclerview.widget.RecyclerView
import com.caldazo.walkr.view.WRecyclerView.WLinearLayoutManager
import kotlin.jvm.internal.Intrinsics

class HScrollPickerListener(pickerView: HScrollPickerView) : RecyclerView.OnScrollListener() {
    private val pickerView = pickerView

    /**
     * This runs on every scroll step. The check below repeats while the list moves.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        val manager = pickerView.layoutManager as WLinearLayoutManager
        val position = manager.findFirstVisibleItemPosition()
        if (position != pickerView.scrollAnchor) {
            // pContext is never initialized, so any change of position throws
            Intrinsics.throwUninitializedPropertyAccessException("pContext")
        }
    }
}
