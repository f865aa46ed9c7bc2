/*
 * Sends every click on its view to ProPromoHolder.openPromoActivity for the holder given at
 * construction, ignoring the clicked view.
 */
package app.sound.ui;

import android.view.View;

public final class ListItemClickListener implements View.OnClickListener {
    public final ProPromoHolder owner;

    public ListItemClickListener(ProPromoHolder proPromoHolder) {
        this.owner = proPromoHolder;
    }

    @Override
    public final void onClick(View view) {
        ProPromoHolder.openPromoActivity(this.owner);
    }
}
