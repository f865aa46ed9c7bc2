/*
 * Callbacks for the upgrade dialog. The positive button opens the store page for a fixed package
 * name and then closes the dialog; the negative button only closes it.
 */
package app.ads.prompt;

import android.content.Context;

import dialog.BaseDialog;
import dialog.DialogCallback;
import app.common.AppUtil;

public final class ProUpgradeCallback implements DialogCallback {
    final Context context;
    final AdPromptBase owner;
    final BaseDialog dialog;

    ProUpgradeCallback(Context context, AdPromptBase adPromptBase, BaseDialog baseDialog) {
        this.context = context;
        this.owner = adPromptBase;
        this.dialog = baseDialog;
    }

    @Override
    public final void onPositive() {
        // Throws NullPointerException for a null owner before the store is opened.
        this.owner.getClass();
        AppUtil.openStore(this.context, "com.example.whitenoise.relax.night.sleep.pro");
        this.dialog.dismiss();
    }

    @Override
    public final void onNegative() {
        this.dialog.dismiss();
    }
}
