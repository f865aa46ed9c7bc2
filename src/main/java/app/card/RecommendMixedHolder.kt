/*
 * Binds one preset mix card and keeps it in sync with a shared MixedViewModel. The preset's
 * comma-separated file and volume strings are split once in bind. Those lists feed
 * SoundManager.restoreState when this preset becomes the selected one. Observers on selectedIndex
 * recolor the card's circle, and observers on currentName apply the preset when its name comes
 * back. A click either posts the name to requestedName, for a recommended preset on an enabled
 * card, or applies the preset at once. bind must run before any other method, because the lateinit
 * fields are only set there.
 */
package app.card

import android.view.View
import android.widget.ImageView
import androidx.lifecycle.Observer
import app.binding.BaseBinder
import app.model.CardModel
import app.model.CardItem
import app.regex.StringUtils
import app.sound.SoundManager
import app.viewmodel.MixedViewModel
import com.caldazo.sound.R
import com.caldazo.walkr.theme.ThemeCircleLayout

class RecommendMixedHolder : BaseBinder() {
    private lateinit var recommendMixed: CardItem
    private lateinit var mixedFiles: List<String?>
    private lateinit var mixedVolumes: List<String?>

    override fun bind(model: CardModel) {
        recommendMixed = model.data as CardItem
        // The file list and the volume list are passed together to restoreState, so their entries
        // are expected to pair up by position.
        mixedFiles = StringUtils.split(recommendMixed.files, ",")
        mixedVolumes = StringUtils.split(recommendMixed.volumes, ",")
        (itemView.findViewById<View>(R.id.img) as ImageView).setImageResource(recommendMixed.imageRes)

        val viewModel = host.viewModel as MixedViewModel
        host.observe((host.viewModel as MixedViewModel).selectedIndex, Observer { selectedIndex: Int? ->
            this.updateThemeCircle(
                selectedIndex
            )
        })

        // model.extra must be a non-null Boolean, or the cast throws.
        val isEnabled = model.extra as Boolean
        val ribbon = itemView.findViewById<View>(R.id.ribbon_mix)
        ribbon.visibility =
            if (recommendMixed.isRecommended() && isEnabled) View.VISIBLE else View.GONE

        itemView.setOnClickListener { this.onItemClick(isEnabled, viewModel) }

        host.observe(viewModel.currentName, Observer { name: String? ->
            this.onCurrentChanged(
                name
            )
        })
    }

    private fun applySelection() {
        val viewModel = host.viewModel as MixedViewModel
        // The saved state is only restored when the selection actually changes. Selecting the same
        // preset again does not reload it, but clearSignal is still set to -1 every time.
        if (viewModel.selectedIndex.value != recommendMixed.id) {
            viewModel.selectedIndex.value = recommendMixed.id
            SoundManager.restoreState(mixedFiles, mixedVolumes)
        }
        viewModel.clearSignal.value = -1
    }

    private fun onCurrentChanged(current: String?) {
        // A match on currentName applies this preset just as a direct click does.
        if (current == recommendMixed.name) {
            applySelection()
        }
    }

    private fun updateThemeCircle(selectedIndex: Int?) {
        // Any other selection, or none at all, falls back to the fixed color -1024.
        if (selectedIndex == null || selectedIndex != recommendMixed.id) {
            val themeCircleLayout = itemView.findViewById<ThemeCircleLayout>(R.id.circle_layout)
            themeCircleLayout.setColor(-1024)
        } else {
            val themeCircleLayout = itemView.findViewById<ThemeCircleLayout>(R.id.circle_layout)
            themeCircleLayout.setColor(recommendMixed.color)
        }
    }

    fun onItemClick(isEnabled: Boolean, viewModel: MixedViewModel) {
        // A recommended preset on an enabled card is only requested by name here; it is applied
        // later, through onCurrentChanged.
        if (recommendMixed.isRecommended() && isEnabled) {
            viewModel.requestedName.value = recommendMixed.name
        } else {
            applySelection()
        }
    }
}
