package app.sound.ui

import app.binding.BaseBinder
import app.card.CardModel
import app.util.ViewHolder

class SoundTitleHolder : BaseBinder() {
    override fun bind(model: CardModel) {
        // model.data must be a String; the cast throws otherwise.
        ViewHolder(viewHolder.findView(R.id.item_mixed_list_title))
            .setText2(model.data as String)
    }
}
