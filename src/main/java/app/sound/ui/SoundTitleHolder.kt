/*
 * Binds a section title, showing the card's data, which must be a String, as its text.
 */
package app.sound.ui

import app.binding.BaseBinder
import app.model.CardModel
import app.util.ViewHolder

class SoundTitleHolder : BaseBinder() {
    override fun bind(model: CardModel) {
        ViewHolder(itemView.findViewById(R.id.item_mixed_list_title))
            .setText(model.data as String)
    }
}
