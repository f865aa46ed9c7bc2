/*
 * Sets the card layout's left and right margins from first and second, with 0 for null.
 */
package app.home

import android.view.View
import android.widget.RelativeLayout
import app.binding.BaseBinder
import app.model.CardModel

class MarginBinder : BaseBinder() {

    override fun bind(model: CardModel) {
        val v = itemView.findViewById<View>(R.id.layout)
        // The view's parent must be a RelativeLayout or this cast throws.
        val params = v.layoutParams as RelativeLayout.LayoutParams
        params.leftMargin = model.first as Int? ?: 0
        params.rightMargin = model.second as Int? ?: 0
        // Assigning the params back asks the view to lay itself out again.
        v.layoutParams = params
    }
}
