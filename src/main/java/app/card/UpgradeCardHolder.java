/*
 * Binds the upgrade card: it empties the card's layout, sets the pro title text, and hosts a
 * NightModeBinder inside that layout through a nested AdapterItem fed a fixed CardModel. While
 * bound, the holder is also on the EventBus and receives SoundEvents on the main thread.
 */
package app.card;

import kotlin.jvm.internal.Intrinsics;
import de.greenrobot.event.EventBus;

import android.view.View;
import android.view.ViewGroup;
import app.binding.AdapterItem;
import app.binding.BaseBinder;
import app.home.NightModeBinder;
import app.model.CardModel;
import app.model.SoundEvent;
import com.caldazo.walkr.theme.ThemeIndexTextView;

public final class UpgradeCardHolder extends BaseBinder {
    @Override // app.binding.BaseBinder
    protected final void bind(CardModel model) {
        Intrinsics.checkNotNullParameter(model, "model");
        View layoutView = this.itemView.findViewById(R.id.upgrade_card_layout);
        // Intrinsics.checkNotNull makes a missing upgrade_card_layout fail here rather than at the
        // cast.
        Intrinsics.checkNotNull(layoutView);
        ViewGroup viewGroup = (ViewGroup) layoutView;
        // Clears whatever the layout holds from earlier binds before the nested AdapterItem is
        // built on it.
        viewGroup.removeAllViews();
        ThemeIndexTextView themeIndexTextView = (ThemeIndexTextView) this.itemView.findViewById(R.id.pro_title);
        themeIndexTextView.setTextRes(R.string.upgrade_pro_1);
        AdapterItem adapterItem = new AdapterItem(viewGroup);
        adapterItem.addBinder(0, new NightModeBinder());
        adapterItem.setItem(new CardModel(666000, Boolean.FALSE, null, null));
        // Registration pairs with unregister in unbind, so the holder receives events only while
        // bound.
        EventBus.getDefault().register(this);
    }

    @Override // app.binding.BaseBinder
    protected final void unbind() {
        EventBus.getDefault().unregister(this);
    }

    public final void onEventMainThread(SoundEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // the comparison result is not used; no upgrade handling happens here
        Intrinsics.areEqual(event.key, "need_upgrade");
    }
}
