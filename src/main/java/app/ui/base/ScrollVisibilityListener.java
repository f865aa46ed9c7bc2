/*
 * Tracks scroll direction with hysteresis. About 20 pixels of positive dy flips visible to false,
 * and the same distance of negative dy flips it back. Each flip resets the accumulated offset, and
 * movement that matches the current state is ignored.
 */
package app.ui.base;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ScrollVisibilityListener extends RecyclerView.OnScrollListener {
    final BaseListFragment host;
    private final int threshold = 20;
    private int scrollOffset;
    private boolean visible;

    ScrollVisibilityListener(BaseListFragment baseListFragment) {
        this.host = baseListFragment;
        visible = true;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        host.onRecyclerScrolled(recyclerView);
        if (dy > 0 && !visible) {
            return;
        }
        if (dy < 0 && visible) {
            return;
        }
        if ((dy > 0 && scrollOffset < 0) || (dy < 0 && scrollOffset > 0)) {
            scrollOffset = 0;
        }
        scrollOffset += dy;
        // Example: while visible, dy values of 8, 8 and 8 give offsets of 8, 16 and 24; at 24
        // visible turns false and the offset returns to 0.
        if (scrollOffset >= threshold) {
            visible = false;
            scrollOffset = 0;
        } else if (scrollOffset <= -threshold) {
            visible = true;
            scrollOffset = 0;
        }
    }
}
