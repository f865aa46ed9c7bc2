/*
 * Sets the spacer's width in pixels from first, falling back to the space_size dimension when it
 * is null.
 */
package app.home

import android.view.View
import app.binding.BaseBinder
import app.model.CardModel

class WidthBinder : BaseBinder() {

    override fun bind(model: CardModel) {
        val v = itemView.findViewById<View>(R.id.empty_view)
        val width = model.first as Int?
        if (width != null) {
            v.layoutParams.width = width
        } else {
            // getDimensionPixelOffset truncates the dimension to whole pixels.
            v.layoutParams.width = v.context.resources
                .getDimensionPixelOffset(R.dimen.space_size)
        }
    }
}
