package app.sound.ui;

import android.view.View;

/**
 * Routes clicks to ThemeSwitchCard.toggleTheme for the card given at construction.
 */
public final class ThemeSwitchClickListener implements View.OnClickListener {
    public final ThemeSwitchCard card;

    public ThemeSwitchClickListener(ThemeSwitchCard card) {
        this.card = card;
    }

    @Override
    public final void onClick(View view) {
        ThemeSwitchCard.toggleTheme(this.card);
    }
}
