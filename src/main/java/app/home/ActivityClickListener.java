/*
 * Click handler that starts the activity class held in the given CardModel, using the clicked
 * view's context both to build the Intent and to launch it.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import app.model.CardModel;

public final class ActivityClickListener implements View.OnClickListener {
    public final CardModel item;

    public ActivityClickListener(CardModel cardModel) {
        this.item = cardModel;
    }

    @Override
    public final void onClick(View view) {
        view.getContext().startActivity(new Intent(view.getContext(), (Class<?>) this.item.activityClass));
    }
}
