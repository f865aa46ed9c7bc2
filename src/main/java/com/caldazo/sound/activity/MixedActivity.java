/*
 * Shows a two-column list of mixed items under a tabbed toolbar. onCreate wires a MixedAdapter
 * into a WRecyclerView with a MixedLayoutManager and adds a header card. It then obtains a
 * MixedViewModel, and an EmptyViewObserver watches the item list and feeds the adapter. The view
 * model's current index is reset to -1 on every creation.
 */
package com.caldazo.sound.activity;

import app.viewmodel.MixedViewModel;

import app.model.CardModel;

import themekit.ToolbarTab;

import app.list.EmptyViewObserver;
import app.ui.base.ThemedActivity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import com.caldazo.walkr.presenter.MixedLayoutManager;
import com.caldazo.walkr.presenter.PVmOwner;
import com.caldazo.walkr.theme.ThemeManager;
import com.caldazo.walkr.theme.ThemeTabToolbar;
import com.caldazo.walkr.view.WRecyclerView;

import app.adapter.MixedAdapter;

import kotlin.jvm.internal.Intrinsics;

public final class MixedActivity extends ThemedActivity {
    public static final int DEFAULT_VALUE = 0;

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131427356);
        View toolbar = findViewById(2131231461);
        // checkNotNullExpressionValue throws if the view is missing from the layout, so the cast
        // below never receives null.
        Intrinsics.checkNotNullExpressionValue(toolbar, "findViewById(...)");
        ((ThemeTabToolbar) toolbar).bindTab(new ToolbarTab(getString(2131689618)));
        MixedAdapter mixedAdapter = new MixedAdapter();
        View recyclerRaw = findViewById(2131231291);
        Intrinsics.checkNotNullExpressionValue(recyclerRaw, "findViewById(...)");
        WRecyclerView wRecyclerView = (WRecyclerView) recyclerRaw;
        // The adapter is also passed as the HeaderFooterChecker, so header and footer rows fill
        // both columns while other rows take one each.
        wRecyclerView.setLayoutManager(new MixedLayoutManager(2, mixedAdapter));
        wRecyclerView.setAdapter(mixedAdapter);
        // The header is a card of type 666005, which carries a pixel offset read from resources.
        mixedAdapter.setHeader(new CardModel(666005, getResources().getDimensionPixelOffset(2131099828), null, null));
        ViewModelProvider viewModelProvider;
        // If this activity supplies a factory through PVmOwner, the view model is built from
        // getViewModelFactory() and getViewModelStore(). Otherwise the default provider is used.
        if ((Object) this instanceof PVmOwner) {
            ViewModelProvider.Factory factory = ((PVmOwner) (Object) this).getViewModelFactory();
            ViewModelStore store = getViewModelStore();
            viewModelProvider = new ViewModelProvider(store, factory);
        } else {
            viewModelProvider = new ViewModelProvider(this);
        }
        MixedViewModel mixedViewModel = viewModelProvider.get(MixedViewModel.class);
        Intrinsics.checkNotNullExpressionValue(mixedViewModel, "get(...)");
        // The observer is tied to this activity's lifecycle, so updates stop once it is destroyed.
        // liveItems() is reached through the class, not through the instance obtained above.
        MixedViewModel.liveItems().observe(this, new EmptyViewObserver(mixedAdapter, this));
        // This runs on every onCreate, including after a configuration change, when the provider
        // returns the same retained view model, so any earlier index is overwritten with -1.
        mixedViewModel.getCurrentIndex().setValue(-1);
    }

    @Override
    public final int getLightThemeColor() {
        return ThemeManager.getInstance().getIconColor();
    }

    @Override
    public final int getDarkThemeColor() {
        return ThemeManager.getInstance().getIconColor();
    }
}
