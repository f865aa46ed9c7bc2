/*
 * Sends every click to MixedEntryCard.openMixed for its owning card; the clicked view itself is
 * not used.
 */
package app.sound.ui;

import android.view.View;

public final class MixedActivityClickListener implements View.OnClickListener {
    public final MixedEntryCard owner;

    public MixedActivityClickListener(MixedEntryCard mixedEntryCard) {
        this.owner = mixedEntryCard;
    }

    @Override
    public final void onClick(View view) {
        MixedEntryCard.openMixed(this.owner);
    }
}
