/*
 * Abstract binder. AdapterItem.addBinder calls attach once, which sets the view and a new
 * ViewLiveDataHolder for it. Subclasses then implement bind and, if needed, unbind.
 */
package app.binding;

import android.view.View;

import app.model.CardModel;

/**
 * Base of every binder: the view it fills (the AdapterItem root or one of its children) and a host
 * giving observers, the view model and the activity. bind runs on each setItem, unbind before the
 * next bind and when the row is recycled.
 */
public abstract class BaseBinder {
    protected View itemView;
    protected ViewLiveDataHolder host;

    /**
     * Package-private and final, so only code in this package, such as AdapterItem, sets the view
     * and host.
     */
    final void attach(View view) {
        itemView = view;
        host = new ViewLiveDataHolder(view);
    }

    protected abstract void bind(CardModel model);

    protected void unbind() {
    }
}
