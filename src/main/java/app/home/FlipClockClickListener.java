/*
 * Click handler that passes its stored binder to RecommendBinder.openFlipClock, which shows the
 * dialog for the third recommend row.
 */
package app.home;

import android.view.View;

public final class FlipClockClickListener implements View.OnClickListener {
    public final RecommendBinder owner;

    public FlipClockClickListener(RecommendBinder recommendBinder) {
        this.owner = recommendBinder;
    }

    @Override
    public final void onClick(View view) {
        RecommendBinder.openFlipClock(this.owner);
    }
}
