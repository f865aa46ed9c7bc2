/*
 * Binds the save-mix button. bind observes the saved mixes through the host to keep a count. A
 * click checks in order that some sound is active and that the count allows another mix, then
 * opens an InputDialog. On apply the active sounds are read again, so the mix reflects the state
 * at the moment apply is pressed, not when the dialog opened.
 */
package app.sound.ui

import android.widget.Toast
import app.binding.BaseBinder
import app.model.CardModel
import app.dialog.input.InputCallback
import app.dialog.input.InputDialog
import app.model.SoundBean
import app.prefs.SoundPrefs
import app.sound.SoundManager
import app.viewmodel.MixedViewModel
import com.caldazo.walkr.theme.ThemeManager

/**
 * Saves the currently active sounds and their volumes as a named mix.
 */
class SaveMixedHolder : BaseBinder() {
    /**
     * Kept current by the observer below, so the click handler reads the latest count.
     */
    private var mixedFileCount = 0

    override fun bind(model: CardModel) {
        // Throws ClassCastException if the host's view model is not a MixedViewModel.
        val viewModel = host.viewModel as MixedViewModel
        host.observe(viewModel.mixedFiles()) { mixedFiles ->
            mixedFileCount = mixedFiles.size
        }
        // data must be a non-null Boolean; anything else throws when cast.
        val isProUser = model.data as Boolean
        itemView.setOnClickListener {
            // A mix needs at least one active sound; otherwise only a toast is shown.
            if (!SoundManager.getSounds().any { sound: SoundBean -> SoundPrefs.isActive(sound.id) }) {
                Toast.makeText(
                    ThemeManager.getInstance().context,
                    R.string.sound_select_sounds,
                    Toast.LENGTH_LONG
                ).show()
                return@setOnClickListener
            }
            // When isProUser is true and three or more mixes exist, the pro prompt is posted and
            // no dialog opens.
            if (isProUser && mixedFileCount >= 3) {
                // MutableLiveData's value setter must run on the main thread, which a click
                // handler does.
                viewModel.proPrompt.value = true
                return@setOnClickListener
            }
            // The dialog is built for each click, and the callback below closes over it so it can
            // dismiss it.
            val dialog = InputDialog(host.viewContext)
            dialog.setTitleRes(R.string.sound_mixed_title)
            dialog.setMessageRes(R.string.sound_mixed_item)
            dialog.setCallback(object : InputCallback {
                override fun onApplyClick(text: String) {
                    val activeSounds =
                        SoundManager.getSounds().filter { sound: SoundBean -> SoundPrefs.isActive(sound.id) }
                    // Ids and volumes are joined in the same order. Readers split both on "," and
                    // pair them by index, so the order must match.
                    viewModel.addMixed(
                        text,
                        activeSounds.joinToString(",") { sound -> sound.id },
                        activeSounds.joinToString(",") { sound -> SoundPrefs.getVolume(sound.id).toString() }
                    )

                    dialog.dismiss()
                }

                override fun onCancelClick() {
                    dialog.dismiss()
                }
            })
            dialog.show()
        }
    }
}
