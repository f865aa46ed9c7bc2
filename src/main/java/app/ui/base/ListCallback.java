/*
 * Holds the owning list fragment; BaseListFragment hands one to its adapter.
 */
package app.ui.base;

public final class ListCallback {
    public final BaseListFragment owner;

    public ListCallback(BaseListFragment baseListFragment) {
        this.owner = baseListFragment;
    }
}
