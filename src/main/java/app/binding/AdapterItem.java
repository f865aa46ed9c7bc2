/*
 * Holds a row's root view and its binders, binds them in the order they were added, and tracks
 * whether they are bound.
 */
package app.binding;

import android.view.View;

import java.util.ArrayList;

import app.model.CardModel;

/**
 * A root view plus the binders added for it, each on the child with the given view id (0 = the
 * root itself). setItem binds them all with the same model.
 */
public class AdapterItem {
    private final View view;
    private final ArrayList<BaseBinder> binders = new ArrayList<>();
    private boolean bound;

    public AdapterItem(View view) {
        this.view = view;
    }

    public View getView() {
        return view;
    }

    /**
     * The binder is attached at once, before any setItem. findViewById returns null for an id
     * missing from the layout, and that null becomes the binder's view.
     */
    public AdapterItem addBinder(int id, BaseBinder binder) {
        binder.attach(id == 0 ? view : view.findViewById(id));
        binders.add(binder);
        return this;
    }

    public void setItem(CardModel model) {
        // Unbinding first means a rebound row never gets bind twice without an unbind between.
        unbind();
        for (BaseBinder binder : binders) {
            binder.bind(model);
        }
        bound = true;
    }

    public void unbind() {
        // Thanks to this flag, repeated unbinds, or an unbind before any setItem, do nothing.
        if (!bound) {
            return;
        }
        bound = false;
        for (BaseBinder binder : binders) {
            binder.unbind();
            binder.host.clearObservers();
        }
    }
}
