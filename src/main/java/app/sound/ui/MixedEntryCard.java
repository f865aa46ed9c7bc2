package app.sound.ui;

import android.content.Intent;

import com.caldazo.sound.activity.MixedActivity;

import app.binding.BaseBinder;
import app.model.CardModel;
import w2.b_2;

public final class MixedEntryCard extends BaseBinder {
    /**
     * Starts MixedActivity; the host's context both builds the intent and launches it.
     */
    public static void openMixed(MixedEntryCard mixedEntryCard) {
        b_2.f(mixedEntryCard, "this$0");
        Intent intent = new Intent(mixedEntryCard.host.getContext(), MixedActivity.class);
        mixedEntryCard.host.getContext().startActivity(intent);
    }

    @Override
    protected final void bind(CardModel cardModel) {
        b_2.f(cardModel, "model");
        this.view.setOnClickListener(new MixedActivityClickListener(this));
    }
}
