/*
 * Turns requests from MixedViewModel into dialogs. A locked sound or scene leads to a rewarded-ad
 * offer, and the mix limit or a need_upgrade event leads to the upgrade offer. Only one locked
 * item is remembered at a time, and the reward passes it back through the view model before both
 * are cleared. bind registers with EventBus and unbind unregisters, so the two calls must
 * alternate.
 */
package prompt

import app.ads.prompt.AdPromptBase
import app.model.CardModel
import app.model.SoundEvent
import app.viewmodel.MixedViewModel
import com.caldazo.whitenoise.relax.night.sleep.R
import de.greenrobot.event.EventBus

/**
 * The home screen's answer to pro content an unpaid user asks for. A locked pro sound
 * (playRequest) or scene (requestedName) offers a rewarded ad named after it; only the reward
 * plays it (activeSoundId, currentName). The mix limit (proPrompt) and a locked option
 * (need_upgrade) offer the upgrade to pro.
 */
open class RewardPrompt : AdPromptBase() {
    /**
     * At most one of these two is set: each request clears the other, and a reward or a dismissal
     * clears both.
     */
    private var lockedSoundId: String? = null
    private var lockedScene: String? = null

    override fun bind(model: CardModel) {
        val viewModel = host.viewModel as MixedViewModel
        // Each request is taken once and cleared, so a later bind does not ask again.
        host.observe(viewModel.playRequest) { id ->
            if (id != null) {
                viewModel.playRequest.value = null
                lockedSoundId = id
                lockedScene = null
                showAdDialog(id)
            }
        }
        host.observe(viewModel.requestedName) { name ->
            if (name != null) {
                viewModel.requestedName.value = null
                lockedScene = name
                lockedSoundId = null
                showAdDialog(name)
            }
        }
        host.observe(viewModel.proPrompt) { show ->
            if (show == true) {
                viewModel.proPrompt.value = false
                showUpgradeDialog(this, host.viewContext)
            }
        }
        EventBus.getDefault().register(this)
    }

    override fun unbind() {
        EventBus.getDefault().unregister(this)
    }

    /**
     * greenrobot EventBus delivers to a method with this name on the main thread, so the dialog is
     * shown there.
     */
    fun onEventMainThread(event: SoundEvent) {
        if (event.key == "need_upgrade") {
            showUpgradeDialog(this, host.viewContext)
        }
    }

    override fun getAdTitle(): String =
        host.viewContext.getString(if (lockedSoundId != null) R.string.reward_sound_message else R.string.reward_scene_message)

    override fun onAdRewarded() {
        val viewModel = host.viewModel as MixedViewModel
        // Cleared once told, so a card bound later is not granted (toggled) again.
        lockedSoundId?.let { viewModel.activeSoundId.value = it; viewModel.activeSoundId.value = null }
        lockedScene?.let { viewModel.currentName.value = it; viewModel.currentName.value = null }
        onAdDismissed()
    }

    override fun onAdDismissed() {
        lockedSoundId = null
        lockedScene = null
    }
}
