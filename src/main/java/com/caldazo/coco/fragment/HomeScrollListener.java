/*
 * Both references are fixed at construction and visible within the package; the listener adds no
 * state of its own.
 */
package com.caldazo.coco.fragment;

import androidx.recyclerview.widget.RecyclerView;

import com.caldazo.walkr.view.HeaderFooterChecker;

/**
 * Scroll listener HomeFragment adds to its list, holding the fragment and its adapter.
 */
final class HomeScrollListener extends RecyclerView.OnScrollListener {
    final HomeFragment fragment;
    final HeaderFooterChecker adapter;

    HomeScrollListener(HomeFragment fragment, HeaderFooterChecker adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }
}
