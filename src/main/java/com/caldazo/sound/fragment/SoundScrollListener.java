/*
 * All three values are fixed at construction and visible within the package; the listener keeps no
 * other state.
 */
package com.caldazo.sound.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.caldazo.walkr.view.HeaderFooterChecker;

/**
 * Scroll listener SoundFragment adds to its list, holding the column count, the fragment and its
 * adapter.
 */
final class SoundScrollListener extends RecyclerView.OnScrollListener {
    /**
     * An int copy, so it does not follow later changes to the grid's span count.
     */
    final int columns;
    final SoundFragment fragment;
    final HeaderFooterChecker adapter;

    SoundScrollListener(int columns, SoundFragment fragment, HeaderFooterChecker adapter) {
        this.columns = columns;
        this.fragment = fragment;
        this.adapter = adapter;
    }
}
