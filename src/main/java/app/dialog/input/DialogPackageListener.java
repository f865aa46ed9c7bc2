/*
 * Click handler that opens the store page for the given package name and then dismisses the
 * PackageDialog that owns it.
 */
package app.dialog.input;

import android.content.Context;
import android.view.View;

import app.common.AppUtil;

public final class DialogPackageListener implements View.OnClickListener {
    public final Context context;
    public final PackageDialog dialog;
    public final String packageName;

    public DialogPackageListener(PackageDialog dialog, Context context, String packageName) {
        this.dialog = dialog;
        this.context = context;
        this.packageName = packageName;
    }

    @Override
    public final void onClick(View v) {
        AppUtil.openStore(context, this.packageName);
        dialog.dismiss();
    }
}
