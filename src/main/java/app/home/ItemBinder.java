/*
 * Binder whose bind does nothing, so the item view stays as inflated.
 */
package app.home;

import app.binding.BaseBinder;
import app.model.CardModel;

public final class ItemBinder extends BaseBinder {

    @Override
    protected final void bind(CardModel model) {
    }
}
