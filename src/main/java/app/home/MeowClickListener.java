/*
 * Click handler that passes its stored binder to RecommendBinder.openMoneyManager, which shows the
 * dialog for the first recommend row.
 */
package app.home;

import android.view.View;

public final class MeowClickListener implements View.OnClickListener {
    public final RecommendBinder owner;

    public MeowClickListener(RecommendBinder recommendBinder) {
        this.owner = recommendBinder;
    }

    @Override
    public final void onClick(View view) {
        RecommendBinder.openMoneyManager(this.owner);
    }
}
