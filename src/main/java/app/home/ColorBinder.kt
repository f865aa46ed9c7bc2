/*
 * Sizes and themes a spacer view. first is the height in pixels, or the space_size dimension when
 * null. second is the theme index, or 0 when null. Any non-null third makes the view INVISIBLE,
 * which keeps its space.
 */
package app.home

import android.view.View
import app.binding.BaseBinder
import app.model.CardModel
import com.caldazo.walkr.theme.ThemeColorView

class ColorBinder : BaseBinder() {

    override fun bind(model: CardModel) {
        val emptyView = itemView.findViewById<ThemeColorView>(R.id.empty_view)
        // height
        val height = model.first as Int?
        emptyView.layoutParams.height = height ?: emptyView.context.resources
            .getDimensionPixelOffset(R.dimen.space_size)
        // color theme
        val colorTheme = model.second as Int?
        emptyView.setThemeIndex(colorTheme ?: 0)
        // invisible
        emptyView.visibility = if (model.third != null) View.INVISIBLE else View.VISIBLE
    }
}
