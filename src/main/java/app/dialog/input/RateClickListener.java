/*
 * Opens the store page for the app's own package, taken from the clicked view's context, then
 * dismisses the about dialog that created this listener.
 */
package app.dialog.input;

import android.view.View;

import app.common.AppUtil;
import kotlin.jvm.internal.Intrinsics;

public final class RateClickListener implements View.OnClickListener {
    public final AboutFragment owner;

    @Override
    public final void onClick(View v) {
        AboutFragment fragment = this.owner;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        AppUtil.openStore(v.getContext(), v.getContext().getPackageName());
        fragment.dismiss();
    }

    public RateClickListener(AboutFragment receiver) {
        this.owner = receiver;
    }
}
