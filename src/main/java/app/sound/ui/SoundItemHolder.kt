/*
 * Binds one sound cell that plays or stops the sound on tap and sets its volume with a slider.
 * Playback state lives in SoundPrefs and SoundManager, while MixedViewModel holds
 * selectedMixedIndex and selectedSoundIndex. The cell shows its stored active state only while
 * both indices are -1, and a toggle made while either is set first clears both and stops all
 * sounds. The cell also toggles when the view model's activeSoundId names it, and it redraws on
 * the EventBus key event_update_active.
 */
package app.sound.ui

import android.view.View
import android.widget.RelativeLayout
import android.widget.SeekBar
import app.binding.BaseBinder
import app.model.CardModel
import app.model.SoundEvent
import app.util.DensityUtil
import app.model.SoundBean
import app.prefs.SoundPrefs
import app.sound.SoundManager
import app.viewmodel.MixedViewModel
import de.greenrobot.event.EventBus
import com.caldazo.walkr.theme.ThemeIcon
import com.caldazo.walkr.theme.ThemeRectRelativeLayout
import com.caldazo.walkr.theme.ThemeSeekBar
import com.caldazo.walkr.theme.ThemeTextView

/**
 * Cell for one sound with a tap-to-toggle and a volume slider. bind registers this holder on the
 * EventBus and unbind unregisters it; keep the two calls paired.
 */
class SoundItemHolder : BaseBinder() {
    private lateinit var soundIcon: ThemeIcon
    private lateinit var soundName: ThemeTextView
    private lateinit var soundVolume: ThemeSeekBar

    private lateinit var viewModel: MixedViewModel
    private lateinit var soundBean: SoundBean
    private var selected = false
    /**
     * Only changes from the user's drag are saved and applied, so setProgress calls made during
     * bind leave prefs and playback alone.
     */
    private val soundListener: SeekBar.OnSeekBarChangeListener = object : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                SoundPrefs.setVolume(soundBean.id, progress)
                SoundManager.setVolume(soundBean.id, progress)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}

        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }

    override fun bind(model: CardModel) {
        soundIcon = itemView.findViewById(R.id.item_sound_icon)
        soundName = itemView.findViewById(R.id.item_sound_name)
        soundVolume = itemView.findViewById(R.id.item_sound_volume)
        viewModel = host.viewModel as MixedViewModel
        soundBean = model.data as SoundBean
        selected = model.extra as Boolean

        // Even positions get a 16dp left and 8dp right margin and odd positions the reverse, so
        // two neighbouring cells sit 8dp + 8dp = 16dp apart; a null position skips this step.
        model.position?.let {
            val callView = itemView.findViewById<View>(R.id.sound_item_container)
            val itemViewParams = callView.layoutParams as RelativeLayout.LayoutParams
            if ((it as Int) % 2 == 0) {
                itemViewParams.leftMargin = DensityUtil.dpToPx(16f, host.viewContext)
                itemViewParams.rightMargin = DensityUtil.dpToPx(8f, host.viewContext)
            } else {
                itemViewParams.leftMargin = DensityUtil.dpToPx(8f, host.viewContext)
                itemViewParams.rightMargin = DensityUtil.dpToPx(16f, host.viewContext)
            }
            callView.layoutParams = itemViewParams
        }

        soundIcon.setResId(soundBean.iconRes)
        soundName.setText(soundBean.name)
        soundVolume.setProgress(SoundPrefs.getVolume(soundBean.id))
        soundVolume.setOnSeekBarChangeListener(soundListener)

        if (soundBean.isPro && selected) {
            itemView.findViewById<View>(R.id.item_sound_kang).visibility = View.VISIBLE
        } else {
            itemView.findViewById<View>(R.id.item_sound_kang).visibility = View.GONE
        }

        // An inactive pro sound on a selected card is not toggled: its id is posted to playRequest
        // and the listener returns early.
        itemView.setOnClickListener(View.OnClickListener {
            if (!SoundPrefs.isActive(soundBean.id) && soundBean.isPro && selected) {
                viewModel.playRequest.value = soundBean.id
                return@OnClickListener
            }
            toggleSound()
        })

        // The cell reacts to activeSoundId the same way it reacts to a tap, except that the pro
        // check in the click listener is skipped.
        host.observe(viewModel.activeSoundId) { activeId ->
            if (activeId == soundBean.id) {
                toggleSound()
            }
        }

        val isActive: Boolean =
            if (viewModel.selectedMixedIndex.value == -1 && viewModel.selectedSoundIndex.value == -1) SoundPrefs
                .isActive(soundBean.id) else false
        updateViews(isActive)
        EventBus.getDefault().register(this)
    }

    override fun unbind() {
        EventBus.getDefault().unregister(this)
    }

    // Turn on/off sound
    fun toggleSound() {
        // Example: if the sound is stored inactive and selectedMixedIndex is 3, isActive is true,
        // both indices become -1, stopAll runs, and then the sound is stored active and played.
        val isActive = !SoundPrefs.isActive(soundBean.id)
        if (!(viewModel.selectedMixedIndex.value == -1 && viewModel.selectedSoundIndex.value == -1)) {
            viewModel.selectedMixedIndex.value = -1
            viewModel.selectedSoundIndex.value = -1
            SoundManager.stopAll()
        }

        // setActive runs before playSelected, so the stored state already includes this sound when
        // playback starts; the stored volume is applied afterwards.
        SoundPrefs.setActive(soundBean.id, isActive)
        if (isActive) {
            SoundManager.playSelected()
            SoundManager.setVolume(soundBean.id, SoundPrefs.getVolume(soundBean.id))
        } else {
            SoundManager.stopSound(soundBean.id)
        }
        updateViews(isActive)
    }

    fun updateViews(isPlaying: Boolean) {
        if (isPlaying) {
            itemView.findViewById<ThemeRectRelativeLayout>(R.id.sound_item_layout).setGradientType(4)
            soundIcon.setColorIndex(0)
            soundName.setTextStyle(0)
            soundVolume.setVisibility(View.VISIBLE)
        } else {
            itemView.findViewById<ThemeRectRelativeLayout>(R.id.sound_item_layout).setGradientType(5)
            soundIcon.setColorIndex(0)
            soundName.setTextStyle(5)
            // INVISIBLE rather than GONE keeps the slider's space, so the cell does not change
            // height when the sound stops.
            soundVolume.setVisibility(View.INVISIBLE)
        }
    }

    /**
     * EventBus delivers this on the main thread because of the method's name. Keys other than
     * event_update_active are ignored, and the active rule is the same one used at the end of
     * bind.
     */
    fun onEventMainThread(event: SoundEvent) {
        if (event.key == "event_update_active") {
            updateViews(if (viewModel.selectedMixedIndex.value == -1 && viewModel.selectedSoundIndex.value == -1) SoundPrefs
                .isActive(soundBean.id) else false)
        }
    }
}
