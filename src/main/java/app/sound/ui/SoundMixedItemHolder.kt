/*
 * Binds a mix chip that, on tap, clears the single-sound selection and asks MixedViewModel to
 * activate the mix's parallel sound id and volume lists. It observes selectedMixedIndex, compares
 * it with the mix's id, and recolours the play and arrow icons to match.
 */
package app.sound.ui

import android.widget.TextView
import app.binding.BaseBinder
import app.model.CardModel
import com.caldazo.sound.database.SoundMixed
import app.viewmodel.MixedViewModel
import com.caldazo.walkr.theme.ThemeIcon
import com.caldazo.walkr.theme.ThemeManager

open class SoundMixedItemHolder : BaseBinder() {
    override fun bind(model: CardModel) {
        val soundMixed = model.data as SoundMixed
        itemView.findViewById<TextView>(R.id.sound_mixed_name).setText(soundMixed.name)
        val soundIds = soundMixed.soundIds.split(",")
        val volumes = soundMixed.volumes.split(",")
        val viewModel = host.viewModel as MixedViewModel
        itemView.setOnClickListener {
            viewModel.selectedSoundIndex.value = -1
            viewModel.activateSound(soundIds, volumes, soundMixed.id)
        }
        val activeColor = host.viewContext.resources.getColor(R.color.light_colorPrimary)
        // A chip whose id differs from the observed value gets the light_colorPrimary tint held in
        // activeColor; the matching chip gets the theme's icon color.
        host.observe(viewModel.selectedMixedIndex) { activeId ->
            if (activeId != soundMixed.id) {
                itemView.findViewById<ThemeIcon>(R.id.sound_item_play).setTintColor(
                    activeColor
                )
                itemView.findViewById<ThemeIcon>(R.id.sound_item_arrow).setTintColor(
                    activeColor
                )
            } else {
                itemView.findViewById<ThemeIcon>(R.id.sound_item_play)
                    .setTintColor(
                        ThemeManager.getInstance().iconColor
                    )
                itemView.findViewById<ThemeIcon>(R.id.sound_item_arrow)
                    .setTintColor(
                        ThemeManager.getInstance().iconColor
                    )
            }
        }
    }
}
