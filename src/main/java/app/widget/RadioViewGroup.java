/*
 * Holds radio views in the order they were added; check walks them all and leaves at most one
 * checked.
 */
package app.widget;

import java.util.ArrayList;

import com.caldazo.walkr.view.RadioView;

/**
 * Radio views that check one at a time, though they need not share a parent view.
 */
public final class RadioViewGroup {
    private final ArrayList<RadioView> views = new ArrayList<>();

    public void add(RadioView view) {
        views.add(view);
    }

    /**
     * A view that was never added leaves every registered view unchecked.
     */
    public void check(RadioView view) {
        for (RadioView item : views) {
            item.setChecked(item == view);
        }
    }
}
