/*
 * RecyclerView holder that keeps the AdapterItem whose view it wraps.
 */
package app.dialog.input;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.AdapterItem;

public final class ItemViewHolder extends RecyclerView.ViewHolder {
    public final AdapterItem item;

    public ItemViewHolder(AdapterItem item) {
        super(item.getView());
        this.item = item;
    }
}
