/*
 * Wraps a root view, caching findViewById lookups by id and keeping one selected view that setText
 * writes to. selectView picks that view through the cache. setText changes it only when it is a
 * TextView and otherwise does nothing.
 */
package app.util;

import android.util.SparseArray;
import android.view.View;
import android.widget.TextView;

public final class ViewHolder {
    private View currentView;
    private View rootView;
    private final SparseArray<View> viewCache = new SparseArray<>();

    public ViewHolder(View rootView) {
        this.rootView = rootView;
        this.currentView = rootView;
    }

    public final void selectView(int id) {
        this.currentView = findView(id);
    }

    public final View findView(int id) {
        // A cached null and a missing entry both read as null, so ids that are not found are
        // searched again on every call.
        View result = this.viewCache.get(id);
        if (result != null) {
            return result;
        }
        View _rootView = this.rootView;
        if (_rootView != null) {
            result = _rootView.findViewById(id);
        } else {
            result = null;
        }
        this.viewCache.put(id, result);
        return result;
    }

    /**
     * Call this after the root's children change; otherwise stale views keep being returned.
     */
    public final void clearCache() {
        viewCache.clear();
    }

    public final View getRootView() {
        return rootView;
    }

    public final View getCurrentView() {
        return currentView;
    }

    public final void setText(String text) {
        View _currentView = this.currentView;
        if (_currentView instanceof TextView) {
            ((TextView) _currentView).setText(text);
        }
    }
}
