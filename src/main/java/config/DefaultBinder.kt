/*
 * RewardPrompt subclass that, on each bind, lets the parent bind first and then asks AdManager to
 * load a native ad into a frame appended to the row.
 */
package config

import adsdk.AdListener
import android.view.ViewGroup
import android.widget.FrameLayout
import com.caldazo.ads.AdManager
import app.model.CardModel
import prompt.RewardPrompt

/**
 * The binder the app puts in the home header: the reward and upgrade prompts, and the ad slot,
 * a frame that shows a native ad only once one loads (it stays empty and hidden otherwise).
 */
class DefaultBinder : RewardPrompt() {
    private var adSlot: FrameLayout? = null

    override fun bind(model: CardModel) {
        super.bind(model)
        // The frame is created and added only on the first bind and reused afterwards, so
        // rebinding never stacks extra frames.
        val slot = adSlot ?: FrameLayout(host.viewContext).also {
            (itemView as ViewGroup).addView(it, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            adSlot = it
        }
        AdManager.loadNativeAd(slot, "ca-app-pub-0000000000000000/0000000000", 1, AdListener())
    }
}
