/*
 * Adapter whose positions run header first, then the items in list order, then the footer. getItem
 * maps a position to its model, and every other method goes through it. Each setter replaces state
 * and calls notifyDataSetChanged, so the whole list rebinds on any change. Rows are built by the
 * subclass's createItem for a view type, wrapped in an ItemViewHolder, bound with setItem and
 * unbound when recycled.
 */
package com.caldazo.walkr.view;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.binding.AdapterItem;
import app.binding.BaseBinder;
import app.dialog.input.ItemViewHolder;
import app.model.CardModel;
import app.ui.base.ListCallback;
import app.util.DensityUtil;

/**
 * The app's list adapter: an optional header row, the CardModel items, an optional footer row.
 * Each row's view type is its model's type; subclasses build the AdapterItem for a type.
 */
public abstract class HeaderFooterChecker extends RecyclerView.Adapter<ItemViewHolder> {
    private CardModel header;
    private CardModel footer;
    private final ArrayList<CardModel> items = new ArrayList<>();
    protected ListCallback callback;

    protected abstract AdapterItem createItem(ViewGroup parent, int type);

    /** A row of the given card layout whose root view is bound by binder. */
    protected static AdapterItem item(ViewGroup parent, int layoutRes, BaseBinder binder) {
        return new AdapterItem(DensityUtil.inflate(parent, layoutRes, false)).addBinder(0, binder);
    }

    public void setHeader(CardModel model) {
        header = model;
        notifyDataSetChanged();
    }

    public void setFooter(CardModel model) {
        footer = model;
        notifyDataSetChanged();
    }

    public void setItems(List<? extends CardModel> list) {
        items.clear();
        // The elements are copied into this adapter's own list, so later changes to the passed
        // list are not seen until setItems runs again.
        items.addAll(list);
        notifyDataSetChanged();
    }

    public void addItem(CardModel model) {
        items.add(model);
        notifyDataSetChanged();
    }

    public void setCallback(ListCallback callback) {
        this.callback = callback;
    }

    public boolean isHeader(int position) {
        return header != null && position == 0;
    }

    public boolean isFooter(int position) {
        return footer != null && position == getItemCount() - 1;
    }

    public CardModel getItem(int position) {
        if (isHeader(position)) {
            return header;
        }
        if (isFooter(position)) {
            return footer;
        }
        // With a header, position 1 is items[0]. For example, a header, three items and a footer
        // give five positions: position 4 is the footer and position 2 maps to items[1].
        return items.get(header != null ? position - 1 : position);
    }

    @Override
    public int getItemCount() {
        return items.size() + (header != null ? 1 : 0) + (footer != null ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // The model's type doubles as the view type, so createItem must handle every type the
        // models carry.
        return getItem(position).type;
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(createItem(parent, viewType));
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.item.setItem(getItem(position));
    }

    @Override
    public void onViewRecycled(ItemViewHolder holder) {
        holder.item.unbind();
    }
}
