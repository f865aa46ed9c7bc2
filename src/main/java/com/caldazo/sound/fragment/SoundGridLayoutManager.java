/*
 * Grid layout for the sound list. Its column count comes from an IntRef, and its full-row rule is
 * read per position from SoundFragment's adapter.
 */
package com.caldazo.sound.fragment;

import com.caldazo.walkr.presenter.MixedLayoutManager;
import com.caldazo.walkr.view.HeaderFooterChecker;

import kotlin.jvm.internal.Ref;

public final class SoundGridLayoutManager extends MixedLayoutManager {
    /**
     * Kept so that isFullSpan reaches the adapter at layout time rather than at construction.
     */
    final SoundFragment fragment;

    SoundGridLayoutManager(Ref.IntRef spanCountRef, SoundFragment soundFragment, HeaderFooterChecker headerFooterChecker) {
        // The span count is copied from spanCountRef.element once, so later changes to that field are
        // not seen.
        super(spanCountRef.element, headerFooterChecker);
        this.fragment = soundFragment;
    }

    @Override
    protected final boolean isFullSpan(int position) {
        // Only items of type 9905 take the whole row. All other items keep the default width of
        // one column.
        return this.fragment.getAdapter().getItem(position).type == 9905;
    }
}
