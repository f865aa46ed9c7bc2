/*
 * Shows a card's list of SoundMixed entries in a WRecyclerView, wrapping each one in a CardModel
 * with type 9904 and its position, between a header card and a footer card that each carry an 8dp
 * spacing in pixels. The editor view's click is handed to a SwitchClickListener built with code 0
 * and this holder. The companion gives outside callers a route to the private method that starts
 * MixedActivity.
 */
package app.card

import android.content.Intent
import android.view.View
import app.adapter.MixedListAdapter
import app.binding.BaseBinder
import com.caldazo.sound.database.SoundMixed
import app.model.CardModel
import app.util.DensityUtil
import com.caldazo.sound.R
import com.caldazo.sound.activity.MixedActivity
import com.caldazo.walkr.view.WRecyclerView
import com.caldazo.walkr.view.WRecyclerView.WLinearLayoutManager

class MixedListHolder : BaseBinder() {
    override fun bind(model: CardModel) {
        val adapter = MixedListAdapter()
        val view = itemView.findViewById<WRecyclerView>(R.id.recycler_view)
        view.setLayoutManager(WLinearLayoutManager(0))
        view.setAdapter(adapter)
        // The same spacing value goes to both ends, so the first and last items get equal padding.
        adapter.setHeader(CardModel(666007, DensityUtil.dpToPx(8f, host.viewContext), null, null))
        adapter.setFooter(CardModel(666007, DensityUtil.dpToPx(8f, host.viewContext), null, null))

        val list = mutableListOf<CardModel>()

        // model.data must already be a List<SoundMixed>. The index is kept in each card so that
        // each row knows its own position.
        for ((index, item) in (model.data as List<SoundMixed>).withIndex()) {
            list.add(CardModel(9904, item, index, null))
        }
        adapter.setItems(list)

        itemView.findViewById<View>(R.id.editor).setOnClickListener(SwitchClickListener(0, this))
    }

    private fun openMixedActivity() {
        host.viewContext.startActivity(
            Intent(
                host.viewContext, MixedActivity::class.java
            )
        )
    }

    companion object {
        /**
         * JvmStatic lets Java code call MixedListHolder.openMixedActivity(holder), which reaches
         * the private method through the holder.
         */
        @JvmStatic
        fun openMixedActivity(holder: MixedListHolder) = holder.openMixedActivity()
    }

}
