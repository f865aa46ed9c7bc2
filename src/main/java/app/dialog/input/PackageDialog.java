/*
 * Dialog with one clickable view that opens the store page for packageName and then closes; a
 * touch outside also closes it.
 */
package app.dialog.input;

import android.app.Dialog;
import android.content.Context;

public final class PackageDialog extends Dialog {
    public PackageDialog(Context context, String packageName) {
        super(context, 2131756074);

        this.setContentView(2131427531);
        this.findViewById(2131231480).setOnClickListener(new DialogPackageListener(this, context, packageName));
        this.setCanceledOnTouchOutside(true);
    }
}
