/*
 * Grid layout manager whose span lookup gives header and footer rows the full width. Subclasses
 * can widen other rows by overriding isFullSpan or getSpanSize, which by default give no full span
 * and one column.
 */
package com.caldazo.walkr.presenter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.caldazo.walkr.view.HeaderFooterChecker;

public class MixedLayoutManager extends GridLayoutManager {
    public MixedLayoutManager(int spanCount, HeaderFooterChecker headerFooterChecker) {
        super(null, spanCount);
        setSpanSizeLookup(new MixedSpanSizeLookup(this, headerFooterChecker, spanCount));
    }

    protected boolean isFullSpan(int position) {
        return false;
    }

    protected int getSpanSize(int position) {
        return 1;
    }
}
