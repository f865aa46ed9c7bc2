/*
 * Click listener that ignores the clicked view. It forwards each click to the holder's
 * onItemClick, passing the mixed flag and view model fixed when the listener was constructed.
 */
package app.card;

import android.view.View;
import app.viewmodel.MixedViewModel;

public final class OptionClickListener implements View.OnClickListener {
    public final RecommendMixedHolder holder;
    public final boolean isMixed;
    public final MixedViewModel viewModel;

    public OptionClickListener(RecommendMixedHolder recommendMixedHolder, boolean isMixed, MixedViewModel mixedViewModel) {
        this.holder = recommendMixedHolder;
        this.isMixed = isMixed;
        this.viewModel = mixedViewModel;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.holder.onItemClick(this.isMixed, this.viewModel);
    }
}
