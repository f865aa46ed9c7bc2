/*
 * Span rules for the four-span home grid. Each call looks up the item type at a position through
 * HomeFragment's adapter and maps that type to a full row or a span size.
 */
package com.caldazo.coco.fragment;

import com.caldazo.walkr.presenter.MixedLayoutManager;
import com.caldazo.walkr.view.HeaderFooterChecker;

public final class HomeGridLayoutManager extends MixedLayoutManager {
  final HomeFragment homeFragment;

  HomeGridLayoutManager(HomeFragment homeFragment, HeaderFooterChecker headerFooterChecker) {
    // The grid is four spans wide.
    super(4, headerFooterChecker);
    this.homeFragment = homeFragment;
  }

  /**
   * Positions are adapter positions, so when a header is set it is position 0 and its own type
   * decides.
   */
  @Override
  protected final boolean isFullSpan(int i) {
    // Items of type 9905 or 101 take a whole row.
    return homeFragment.getAdapter().getItem(i).type == 9905
        || homeFragment.getAdapter().getItem(i).type == 101;
  }

  @Override
  protected final int getSpanSize(int i) {
    // Type 9900 takes 2 of the 4 spans and every other type takes 1. So two 9900 items, or four
    // single items, fill a row.
    return homeFragment.getAdapter().getItem(i).type == 9900 ? 2 : 1;
  }
}
