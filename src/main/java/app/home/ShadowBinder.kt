/*
 * Adjusts the card's shadow layout: first is a top margin, second a border colour and third a
 * shadow colour.
 */
package app.home

import android.widget.RelativeLayout
import app.binding.BaseBinder
import app.model.CardModel
import com.caldazo.walkr.theme.ThemeCornerShadowLayout

class ShadowBinder : BaseBinder() {

    override fun bind(model: CardModel) {
        val shadowLayout = itemView.findViewById<ThemeCornerShadowLayout>(R.id.shadow_layout)
        // Each value is optional. A null leaves that setting as it was, but a non-null value that
        // is not an Int makes the cast throw.
        val top = model.first as Int?
        if (top != null) {
            (shadowLayout.layoutParams as RelativeLayout.LayoutParams).topMargin = top
        }
        val borderColor = model.second as Int?
        if (borderColor != null) {
            shadowLayout.setBorderColor(borderColor)
        }
        val shadowColor = model.third as Int?
        if (shadowColor != null) {
            shadowLayout.setShadowColor(shadowColor)
        }
    }
}
