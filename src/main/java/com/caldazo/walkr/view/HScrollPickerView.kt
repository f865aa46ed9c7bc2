/*
 * Horizontal picker built on a RecyclerView with one item width per slot. The first layout fixes
 * the slot width and the side padding and tells the listeners. selectPosition scrolls a position
 * into the middle slot and reports it. A selection asked for before that first layout is held in
 * selectedPosition and replayed from a post once the width is known.
 */
package com.caldazo.walkr.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager

class HScrollPickerView(context: Context, attrs: AttributeSet?)
    : WRecyclerView(context, attrs, 0) {

    /**
     * Slots on each side of the middle one, so the view holds sideCount * 2 + 1 slots.
     */
    private var sideCount = 2
    private var itemWidth = 0
    private var selectedPosition = -1
    internal val listeners = ArrayList<PickerListener>()

    /** The position last reported to the listeners; -1 until the first one. */
    var scrollAnchor = -1

    init {
        layoutManager = WLinearLayoutManager(LinearLayoutManager.HORIZONTAL)
        // Items show in the side padding, which leaves the selected one in the middle slot.
        clipToPadding = false
        addOnScrollListener(HScrollPickerListener(this))
    }

    fun addListener(listener: PickerListener) {
        listeners.add(listener)
    }

    fun selectPosition(position: Int) {
        // Once laid out, offset 0 puts the item at the start of the padded area, which is the
        // middle slot because the left padding is sideCount slots wide.
        if (itemWidth > 0) {
            (layoutManager as LinearLayoutManager).scrollToPositionWithOffset(position, 0)
            listeners.forEach {
                it.onSelected(position)
            }
            // Cleared so later layouts do not reapply it.
            selectedPosition = -1
        } else {
            // not laid out yet; remember the position until the item width is known
            selectedPosition = position
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)

        if (width > 0 && itemWidth == 0) {
            // Computed only once: 1000px with sideCount 2 gives five 200px slots; later size
            // changes keep this width. The side slots become padding, so the first visible item
            // is the one in the middle slot.
            itemWidth = width / (sideCount * 2 + 1)
            setPadding(itemWidth * sideCount, 0, itemWidth * sideCount, 0)

            listeners.forEach {
                it.onWidthChanged(itemWidth)
            }

            // Deferred so the pending selection runs after this layout pass, once listeners have
            // the width. A layout asked for inside this one is dropped, so the new padding and
            // whatever the listeners set up are laid out from here.
            post {
                requestLayout()
                if (selectedPosition >= 0) {
                    selectPosition(selectedPosition)
                }
            }
        }
    }
}
