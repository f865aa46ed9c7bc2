/*
 * Span lookup for MixedLayoutManager. Positions that the HeaderFooterChecker marks as header or
 * footer, and positions the layout manager marks full-span, take spanCount columns. Every other
 * position takes what the layout manager's getSpanSize returns, so with spanCount 2 and the
 * defaults a header takes 2 columns and each item takes 1.
 */
package com.caldazo.walkr.presenter;

import androidx.recyclerview.widget.GridLayoutManager;

import com.caldazo.walkr.view.HeaderFooterChecker;

final class MixedSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
    final MixedLayoutManager layoutManager;
    final HeaderFooterChecker dataSource;
    final int spanCount;

    MixedSpanSizeLookup(MixedLayoutManager mixedLayoutManager, HeaderFooterChecker headerFooterChecker, int spanCount) {
        super();
        this.layoutManager = mixedLayoutManager;
        this.dataSource = headerFooterChecker;
        this.spanCount = spanCount;
    }

    // headers, footers and full-span items take the whole row
    @Override
    public final int getSpanSize(int position) {
        if (this.dataSource.isHeader(position) || this.dataSource.isFooter(position) || this.layoutManager.isFullSpan(position)) {
            return this.spanCount;
        }
        return this.layoutManager.getSpanSize(position);
    }
}
