/*
 * Binds a saved sound mix card showing the first sound's icon and the mix name. Tapping the card
 * opens a detail dialog that lists each sound of the mix with its stored volume. From there the
 * user can either play the mix through MixedViewModel or open a second dialog that removes it.
 * soundIds and volumes are comma-separated strings split into parallel lists, so entry i of one
 * belongs with entry i of the other.
 */
package app.sound.ui

import android.widget.TextView
import app.adapter.MixedFilesAdapter
import app.binding.BaseBinder
import app.model.CardModel
import com.caldazo.sound.database.SoundMixed
import app.util.DensityUtil
import app.sound.SoundManager
import app.viewmodel.MixedViewModel
import com.caldazo.walkr.theme.ThemeIcon
import com.caldazo.walkr.view.WRecyclerView
import dialog.BaseDialog
import dialog.DialogCallback
import kotlin.math.min

class MixedSoundDetailHolder : BaseBinder() {
    /**
     * Set in bind and read later by the dialog callbacks, so those dialogs act on whichever mix
     * this holder bound most recently.
     */
    lateinit var soundMixed: SoundMixed

    override fun bind(model: CardModel) {
        soundMixed = model.data as SoundMixed
        val soundIds = soundMixed.soundIds.split(",")
        val volumes = soundMixed.volumes.split(",")
        // The card's icon comes from the first sound id only.
        val sound = SoundManager.findSound(soundIds[0])
        itemView.findViewById<ThemeIcon>(R.id.item_sound_icon).setResId(sound.iconRes)
        itemView.findViewById<TextView>(R.id.item_sound_name)
            .setText(soundMixed.name)
        itemView.setOnClickListener {
            showMixedFiles(soundIds, volumes)
        }
    }

    private fun showMixedFiles(soundIds: List<String>, volumes: List<String>) {
        val dialog = BaseDialog(host.viewContext, R.layout.layout_dialog_right, true, true)
        dialog.findViewById<TextView>(R.id.dialog_apply_text).setText(R.string.sound_mixed_apply)
        dialog.findViewById<TextView>(R.id.dialog_cancel_text)
            .setText(R.string.sound_mixed_detail_apply)
        dialog.findViewById<TextView>(R.id.item_mixed_list_title)
            .setText(soundMixed.name)
        val adapter = MixedFilesAdapter()
        val list = dialog.findViewById<WRecyclerView>(R.id.sound_mixed_detail_list)
        list.setAdapter(adapter)
        // Height is the row count times 56dp, capped at 6.5 rows: 3 sounds give 168dp, while 10
        // sounds give 6.5 × 56 = 364dp.
        val params = list.getLayoutParams()
        // Show at most six and a half rows before the list scrolls
        params.height =
            (min(soundIds.size.toFloat(), 6.5f) * DensityUtil.dpToPx(56f, host.viewContext)).toInt()
        list.setLayoutParams(params)
        val models: MutableList<CardModel?> = mutableListOf()
        // volumes must have at least as many entries as soundIds, and each entry must parse as a
        // Long; otherwise indexing or toLong throws while the rows are built.
        for (i in soundIds.indices) {
            models.add(
                CardModel(
                    9906,
                    SoundManager.findSound(soundIds[i]),
                    volumes[i].toLong(),
                    null
                )
            )
        }
        adapter.setItems(models)
        dialog.setCallback(object : DialogCallback {
            override fun onNegative() {
                // The detail dialog is dismissed before the removal confirmation opens, so only
                // one of the two dialogs is on screen at a time.
                dialog.dismiss()
                showDeleteConfirm()
            }

            // The apply button plays the mix, as a tap on a mix chip does.
            override fun onPositive() {
                val viewModel = host.viewModel as MixedViewModel
                viewModel.selectedSoundIndex.value = -1
                viewModel.activateSound(soundIds, volumes, soundMixed.id)
                dialog.dismiss()
            }
        })
        dialog.show()
    }

    private fun showDeleteConfirm() {
        val dialog = BaseDialog(host.viewContext, true)
        dialog.findViewById<TextView>(R.id.dialog_apply_text).setText(R.string.sound_mixed_detail_apply)
        dialog.setTitleRes(R.string.sound_mixed_detail_apply)
        dialog.setMessageRes(R.string.sound_mixed_apply_remove)
        dialog.setCallback(object : DialogCallback {
            override fun onNegative() {
                dialog.dismiss()
            }

            // Confirming removes soundMixed, read when the callback fires, through MixedViewModel;
            // cancelling only dismisses.
            override fun onPositive() {
                (host.viewModel as MixedViewModel).removeMixed(soundMixed)
                dialog.dismiss()
            }
        })
        dialog.show()
    }
}
