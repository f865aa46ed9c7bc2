/*
 * Binds a promotion card whose data is a Boolean. When it is true, a tap opens UltimateActivity;
 * when it is false, the card is hidden with GONE so it takes no layout space. The activity
 * receives a package name plus resource ids for its cover, icon, title, subtitle and body text as
 * intent extras.
 */
package app.sound.ui

import android.content.Intent
import android.view.View
import app.binding.BaseBinder
import app.model.CardModel
import com.caldazo.walkr.view.UltimateActivity

class ProPromoHolder : BaseBinder() {
    override fun bind(model: CardModel) {
        val isGoogleIab = model.data as Boolean
        if (isGoogleIab) {
            itemView.setOnClickListener { view: View ->
                openPromoActivity()
            }
        } else {
            itemView.setVisibility(View.GONE)
        }
    }

    private fun openPromoActivity() {
        val intent = Intent(host.viewContext, UltimateActivity::class.java)
        intent.putExtra("package_name", "com.example.whitenoise.relax.night.sleep.pro")
        intent.putExtra("cover_res_id", R.drawable.pro_promo_cover)
        intent.putExtra("icon_res_id", R.drawable.ic_mist)
        intent.putExtra("title_res_id", R.string.app_version_pro)
        intent.putExtra("subtitle_res_id", R.string.sound_pro_all_unlocked)
        intent.putExtra("content_res_id", R.string.sound_pro_promote_text)
        host.viewContext.startActivity(intent)
    }
}
