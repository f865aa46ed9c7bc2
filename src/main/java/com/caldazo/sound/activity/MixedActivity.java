package com.caldazo.sound.activity;

import viewmodel.MixedViewModel;

import model.CardModel;

import ui.TabItem;

import binding.StoreProvider;
import app.list.EmptyViewObserver;
import app.ui.base.ThemedActivity;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.U_2;
import androidx.lifecycle.W_2;
import androidx.lifecycle.a0_2;
import androidx.lifecycle.b0_2;

import com.caldazo.walkr.presenter.MixedLayoutManager;
import com.caldazo.walkr.theme.ThemeManager;
import com.caldazo.walkr.theme.ThemeTabToolbar;
import com.caldazo.walkr.view.WRecyclerView;

import adapter.MixedAdapter;

import w2.Intrinsics;

public final class MixedActivity extends ThemedActivity {
    public static final int DEFAULT_VALUE;

    static {
        DEFAULT_VALUE = 0;
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(2131427356);
        View findViewById = findViewById(2131231461);
        Intrinsics.checkNotNullExpressionValue(findViewById, "findViewById(...)");
        ((ThemeTabToolbar) findViewById).bindTab(new TabItem(getString(2131689618)));
        MixedAdapter mixedAdapter = new MixedAdapter();
        View recyclerRaw = findViewById(2131231291);
        Intrinsics.checkNotNullExpressionValue(recyclerRaw, "findViewById(...)");
        WRecyclerView wRecyclerView = (WRecyclerView) recyclerRaw;
        // The grid has two columns. The adapter also serves as the header and footer checker for
        // full-row items.
        wRecyclerView.n0(new MixedLayoutManager(2, mixedAdapter));
        wRecyclerView.k0(mixedAdapter);
        // The only item added up front is a card of type 666005, which carries a pixel offset read
        // from resources.
        Integer valueOf = getResources().getDimensionPixelOffset(2131099828);
        mixedAdapter.addItem(new CardModel(666005, valueOf, null, null));
        a0_2 viewModelProvider;
        // If this activity supplies a factory through StoreProvider, the view model is built from
        // getStore() and h(). Otherwise the default provider is used.
        if ((Object) this instanceof StoreProvider) {
            W_2 factory = ((StoreProvider) (Object) this).getStore();
            b0_2 store = h();
            viewModelProvider = new a0_2(store, factory);
        } else {
            viewModelProvider = new a0_2(this);
        }
        U_2 mixedViewModel = viewModelProvider.a(MixedViewModel.class);
        Intrinsics.checkNotNullExpressionValue(mixedViewModel, "get(...)");
        MixedViewModel mixedViewModel2 = (MixedViewModel) mixedViewModel;
        // The list comes from a static accessor, not from the view model instance fetched above.
        // The observer gets both the adapter and this activity.
        MixedViewModel.getMixedList().f(this, new EmptyViewObserver(mixedAdapter, this));
        // The value -1 is below every list position, so the current index points at no entry after
        // each create.
        mixedViewModel2.getCurrentIndex().k(-1);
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
