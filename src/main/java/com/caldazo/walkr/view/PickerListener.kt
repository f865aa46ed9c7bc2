/*
 * Width arrives in pixels, from the picker's first layout with a usable width.
 */
package com.caldazo.walkr.view

/** Told by HScrollPickerView of the item in its middle slot and of its slot width. */
interface PickerListener {
    fun onSelected(position: Int)

    fun onWidthChanged(width: Int)
}
