/*
 * Shows the home list: a header gap, an optional card holding the current mixed items, a scene
 * section, a sound section and a footer gap. onLoadData subscribes to MixedViewModel.liveItems().
 * Each emission rebuilds the whole card list through populateItems, which also copies the items
 * into the activity-scoped MixedViewModel. onSetupComplete wires the settings menu, extra binders,
 * grid and scroll listener. onRecyclerScrolled then relies on menuSetting and menuOffset set
 * there.
 */
package com.caldazo.coco.fragment

import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.MixedListAdapter
import app.base.AdHelper
import app.card.RotatingCardHolder
import app.model.CardModel
import app.scene.SceneCatalog
import app.settings.SettingClickListener
import app.sound.SoundManager
import app.sound.ui.SaveMixedHolder
import app.sound.ui.PlayAllCard
import app.ui.base.BaseListFragment
import app.util.DensityUtil
import app.viewmodel.MixedViewModel
import app.binding.AdapterItem
import com.caldazo.walkr.presenter.PVmOwner
import com.caldazo.walkr.view.HeaderFooterChecker

class HomeFragment : BaseListFragment() {
    private lateinit var menuSetting: View
    private var menuOffset = 0

    companion object {
        const val DEFAULT_FLAG = 0

        /**
         * Replaces the adapter contents rather than appending to them. Example: 2 mixed items, 3
         * scenes and 4 sounds give 1 + 1 + 3 + 1 + 4 = 10 models; with no items the leading card
         * is dropped and 9 remain.
         */
        private fun populateItems(
            mixedViewModel: MixedViewModel,
            homeFragment: HomeFragment,
            items: List<Any>
        ) {
            mixedViewModel.setItems(items) // update
            val models = ArrayList<CardModel>()
            if (items.isNotEmpty()) {
                // A single card carries the entire items list, rather than one card per item.
                models.add(CardModel(101, items))
            }

            // Every scene and sound card gets needVip true unless the app runs under exactly this
            // package name.
            val needVip = homeFragment.rootView.context.packageName != "com.caldazo.whitenoise.relax.night.sleep.pro"
            models.add(
                CardModel(
                    9905,
                    homeFragment.resources.getString(R.string.main_common_scene)
                )
            )
            for (scene in SceneCatalog.getScenes()) {
                models.add(
                    CardModel(
                        100,
                        scene,
                        (needVip),
                        null
                    )
                )
            }
            // all sounds
            models.add(
                CardModel(
                    9905,
                    homeFragment.resources.getString(R.string.main_common_sounds)
                )
            )
            val list = SoundManager.getSounds()
            for (i in list.indices) {
                // Each sound card also receives its position in the SoundManager list.
                models.add(
                    CardModel(
                        9900,
                        list[i],
                        (needVip),
                        i
                    )
                )
            }
            homeFragment.adapter.setItems(models)
        }
    }

    override fun onLoadData() {
        var mixedViewModel: MixedViewModel
        // The PVmOwner branch only swaps in its factory; both branches use the activity's store
        // and so get the same shared instance.
        if (activity is PVmOwner) {
            val owner = activity as PVmOwner
            val hostActivity = requireActivity()
            mixedViewModel =
                ViewModelProvider(hostActivity.viewModelStore, owner.viewModelFactory)[MixedViewModel::class.java]
        } else {
            val hostActivity = requireActivity()
            mixedViewModel = ViewModelProvider(hostActivity)[MixedViewModel::class.java]
        }
        // Observed with the fragment as owner, so delivery stops when it is destroyed and the
        // latest value arrives again when it becomes active.
        MixedViewModel.liveItems().observe(this, {
            populateItems(mixedViewModel, this, it)
        })

    }

    override fun onSetupComplete() {
        menuSetting = rootView.findViewById(R.id.settingMenu)
        // Scroll distance up to which the settings menu stays visible: the 180 dp header height
        // minus the menu size. Example: at density 2 with a 96 px menu_size, 360 − 96 = 264 px.
        menuOffset = DensityUtil.dpToPx(180f, context) -
                requireContext().resources.getDimensionPixelOffset(R.dimen.menu_size)
        menuSetting.setOnClickListener(SettingClickListener())
        val adapterItem = AdapterItem(rootView)
        adapterItem.addBinder(0, RotatingCardHolder())

        adapterItem.addBinder(2131231055, PlayAllCard())
        adapterItem.addBinder(
            2131231056, SaveMixedHolder()
        )
        adapterItem.addBinder(0, AdHelper.getInstance().createBinder())


        // This is the same package check as in populateItems, so this card and the list cards
        // agree on needVip.
        val needVip = rootView.context.packageName != "com.caldazo.whitenoise.relax.night.sleep.pro"
        adapterItem.setItem(CardModel(666000, needVip))

        // The four-column grid of the home list.
        recyclerView.layoutManager = HomeGridLayoutManager(this, adapter)
        recyclerView.addOnScrollListener(HomeScrollListener(this, adapter))
        // 顶部留白
        adapter.setHeader(
            CardModel(
                666004,
                DensityUtil.dpToPx(180f, context)
            )
        )
        // 底部留白
        adapter.setFooter(
            CardModel(
                666005,
                DensityUtil.dpToPx(108f, context)
            )
        )
    }

    /**
     * The cast fails unless the layout manager is a GridLayoutManager, and the lateinit
     * menuSetting must already be set by onSetupComplete. The menu shows only when item 0 is the
     * first visible item and the offset is within menuOffset; for example, 200 ≤ 264 at position 0
     * shows it.
     */
    override fun onRecyclerScrolled(recyclerView: RecyclerView) {
        val layoutManager = recyclerView.layoutManager as GridLayoutManager
        val firstVisibleItemPosition = layoutManager.findFirstVisibleItemPosition()
        menuSetting.visibility =
            if (recyclerView.computeVerticalScrollOffset() <= menuOffset && firstVisibleItemPosition == 0)
                View.VISIBLE
            else View.GONE
    }

    override fun getLayoutResId(): Int = R.layout.fragment_home

    override fun createAdapter(): HeaderFooterChecker = MixedListAdapter()
}
