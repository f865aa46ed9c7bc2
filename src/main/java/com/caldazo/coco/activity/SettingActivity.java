/*
 * Supplies a settings list screen with two fixed cards, coded 1000 and 666001 with every other
 * argument null, shown through a MixedListAdapter.
 */
package com.caldazo.coco.activity;

import app.ui.base.BaseListActivity;

import app.model.CardModel;

import com.caldazo.walkr.view.HeaderFooterChecker;

import java.util.ArrayList;

import app.adapter.MixedListAdapter;

public final class SettingActivity extends BaseListActivity {
  @Override
  protected final ArrayList getItems() {
    // Builds a new list on every call, so each caller gets its own list.
    ArrayList arrayList = new ArrayList();
    arrayList.add(new CardModel(1000, null, null, null));
    arrayList.add(new CardModel(666001, null, null, null));
    return arrayList;
  }

  @Override
  protected final HeaderFooterChecker createAdapter() {
    return new MixedListAdapter();
  }
}
