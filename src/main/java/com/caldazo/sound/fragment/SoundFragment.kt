/*
 * Lists the current mix followed by every sound, and rebuilds the adapter list whenever
 * MixedViewModel.liveItems() emits. onLoadData resolves the activity-scoped MixedViewModel and
 * subscribes. populateItems stores the items there and builds the cards. onSetupComplete sets up
 * the grid, scroll listener, footer and extra binders. Both places read the need-VIP flag from the
 * fragment arguments, defaulting to false.
 */
package com.caldazo.sound.fragment

import android.content.res.Configuration
import androidx.lifecycle.ViewModelProvider
import app.model.CardModel
import app.sound.SoundManager
import app.sound.adapter.SoundAdapter
import app.sound.ui.MixedEntryCard
import app.sound.ui.ProPromoHolder
import app.sound.ui.SaveMixedHolder
import app.sound.ui.PlayAllCard
import app.ui.base.BaseListFragment
import app.util.DensityUtil
import app.viewmodel.MixedViewModel
import app.binding.AdapterItem
import com.caldazo.walkr.presenter.PVmOwner
import com.caldazo.walkr.view.HeaderFooterChecker
import kotlin.jvm.internal.Ref

open class SoundFragment : BaseListFragment() {

    companion object {

        /**
         * Example: 2 mixed items and 5 sounds give title + 2 + title + 5 = 9 cards. With no items,
         * only the 5 sound cards remain, without either title.
         */
        private fun populateItems(
            mixedViewModel: MixedViewModel,
            soundFragment: SoundFragment,
            items: List<Any>
        ) {
            mixedViewModel.setItems(items)
            // 1. add current mixed sound cards
            val models = ArrayList<CardModel>()
            if (!items.isNullOrEmpty()) {
                models.add(
                    CardModel(
                        9905,
                        soundFragment.resources.getString(R.string.sound_selected_title)
                    )
                )
                // Unlike the home list, each mixed item becomes a card of its own.
                for (value in items) {
                    models.add(
                        CardModel(
                            9904,
                            value,
                            null,
                            null
                        )
                    )
                }
                models.add(
                    CardModel(
                        9905,
                        soundFragment.resources.getString(R.string.main_common_sounds)
                    )
                )
            }
            // 2. all sound cards
            val needVip = soundFragment.arguments?.getBoolean("intent_need_vip") ?: false
            val list = SoundManager.getSounds()

            for (i in list.indices) {
                // Sound cards here carry only the sound and needVip, with no position index.
                models.add(CardModel(9900, list[i], needVip, null))
            }
            soundFragment.adapter.setItems(models)
        }
    }

    override fun onLoadData() {
        var mixedViewModel: MixedViewModel
        if (activity is PVmOwner) {
            val owner = activity as PVmOwner
            val hostActivity = requireActivity()
            mixedViewModel =
                ViewModelProvider(hostActivity.viewModelStore, owner.viewModelFactory)[MixedViewModel::class.java]
        } else {
            val hostActivity = requireActivity()
            mixedViewModel = ViewModelProvider(hostActivity)[MixedViewModel::class.java]
        }
        // The fragment is the owner, and each emission rebuilds the list from scratch.
        MixedViewModel.liveItems().observe(this, { items:List<Any> ->
            populateItems(mixedViewModel, this, items)
        })
    }

    override fun onSetupComplete() {
        // Four columns in landscape, two otherwise. The value is read once here and handed to the
        // grid and the scroll listener.
        val column = Ref.IntRef()
        column.element = 2
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            column.element = 4
        }
        // The grid receives the IntRef itself, while the scroll listener gets only its current
        // value.
        recyclerView.layoutManager = SoundGridLayoutManager(column, this, adapter)
        recyclerView.addOnScrollListener(SoundScrollListener(column.element, this, adapter))
        // Bottom spacing of 100 dp, converted to pixels for the current density.
        adapter.setFooter(
            CardModel(
                666005,
                DensityUtil.dpToPx(100f, context),
                0,
                null
            )
        )
        val adapterItem = AdapterItem(rootView)
        adapterItem.addBinder(
            2131231481,
            ProPromoHolder()
        )
        adapterItem.addBinder(
            2131231055, PlayAllCard()
        )
        adapterItem.addBinder(
            2131231056, SaveMixedHolder()
        )
        adapterItem.addBinder(
            2131231057, MixedEntryCard()
        )

        // Read from the arguments again, so this card uses the same flag as the sound cards.
        val needVip = arguments?.getBoolean("intent_need_vip") ?: false
        adapterItem.setItem(CardModel(666000, needVip))
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_sound
    }

    override fun createAdapter(): HeaderFooterChecker = SoundAdapter()
}
