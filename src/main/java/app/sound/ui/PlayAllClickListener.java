/*
 * Click listener bound to one PlayAllCard. It ignores the clicked view and only toggles that
 * card's playback.
 */
package app.sound.ui;

import android.view.View;

/**
 * Routes clicks to PlayAllCard.togglePlayAll for the card given at construction.
 */
public final class PlayAllClickListener implements View.OnClickListener {
    public final PlayAllCard card;

    public PlayAllClickListener(PlayAllCard card) {
        this.card = card;
    }

    @Override
    public final void onClick(View view) {
        PlayAllCard.togglePlayAll(this.card);
    }
}
