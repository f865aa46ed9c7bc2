/*
 * A list card that, once bound, opens MixedActivity from the host's view context when tapped.
 * Apart from the null check, the card model is not read.
 */
package app.sound.ui;

import android.content.Intent;

import com.caldazo.sound.activity.MixedActivity;

import app.binding.BaseBinder;
import app.model.CardModel;
import kotlin.jvm.internal.Intrinsics;

public final class MixedEntryCard extends BaseBinder {
    public static void openMixed(MixedEntryCard mixedEntryCard) {
        Intrinsics.checkNotNullParameter(mixedEntryCard, "this$0");
        Intent intent = new Intent(mixedEntryCard.host.getViewContext(), MixedActivity.class);
        mixedEntryCard.host.getViewContext().startActivity(intent);
    }

    @Override
    protected final void bind(CardModel cardModel) {
        Intrinsics.checkNotNullParameter(cardModel, "model");
        // Each bind installs a fresh listener, which replaces any earlier one on the same item
        // view.
        this.itemView.setOnClickListener(new MixedActivityClickListener(this));
    }
}
