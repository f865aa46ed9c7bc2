/*
 * Binds a card through the mixed-sound holder's base logic. When the model carries a colour id, it
 * then colours the border of its card_bg view with the matching scene colour.
 */
package app.card;

import kotlin.jvm.internal.Intrinsics;

import app.model.CardModel;
import app.scene.SceneCatalog;
import app.sound.ui.SoundMixedItemHolder;
import com.caldazo.walkr.theme.ThemeCardLayout;

public final class ColorCardHolder extends SoundMixedItemHolder {
    @Override // app.sound.ui.SoundMixedItemHolder, app.binding.BaseBinder
    protected final void bind(CardModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        super.bind(model);
        Object sceneId = model.color;
        if (sceneId != null) {
            // model.color must hold an Integer, or this cast throws ClassCastException.
            int color = SceneCatalog.getColor((Integer) sceneId);
            ThemeCardLayout themeCardLayout = (ThemeCardLayout) this.itemView.findViewById(R.id.card_bg);
            themeCardLayout.setBorderColor(color);
        }
    }
}
