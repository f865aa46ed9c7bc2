/*
 * Click handler that passes its stored binder to RecommendBinder.openMarvel, which shows the
 * dialog for the second recommend row.
 */
package app.home;

import android.view.View;

public final class MarvelClickListener implements View.OnClickListener {
    public final RecommendBinder owner;

    public MarvelClickListener(RecommendBinder recommendBinder) {
        this.owner = recommendBinder;
    }

    @Override
    public final void onClick(View view) {
        RecommendBinder.openMarvel(this.owner);
    }
}
