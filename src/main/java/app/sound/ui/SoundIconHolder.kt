/*
 * Fills a row with a sound's icon and name and shows its volume on a progress bar; data must be a
 * SoundBean and extra a Long, or the casts throw.
 */
package app.sound.ui

import android.widget.TextView
import app.binding.BaseBinder
import app.model.CardModel
import app.model.SoundBean
import com.caldazo.walkr.theme.ThemeIcon
import com.caldazo.walkr.theme.ThemeProgressbar

class SoundIconHolder : BaseBinder() {
    override fun bind(model: CardModel) {
        val sound = model.data as SoundBean
        itemView.findViewById<ThemeIcon>(R.id.item_sound_icon_icon).setResId(sound.iconRes)
        itemView.findViewById<TextView>(R.id.item_mixed_list_title).setText(sound.name)
        itemView.findViewById<ThemeProgressbar>(R.id.item_sound_icon_progress)
            .setProgress(model.extra as Long)
    }
}
