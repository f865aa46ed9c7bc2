/*
 * Click handler that builds a new PackageDialog from the model's dialog text on each click and
 * hides the dialog's recommend_layout view before showing it.
 */
package app.home;

import android.app.Dialog;
import android.view.View;

import app.model.CardModel;
import app.dialog.input.PackageDialog;

public final class DialogClickListener implements View.OnClickListener {
    public final CardModel item;

    public DialogClickListener(CardModel cardModel) {
        this.item = cardModel;
    }

    @Override
    public final void onClick(View view) {
        Dialog dialog = new PackageDialog(view.getContext(), (String) this.item.dialogText);
        dialog.findViewById(R.id.recommend_layout).setVisibility(View.GONE);
        dialog.show();
    }
}
