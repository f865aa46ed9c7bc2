/*
 * Click listener whose action code picks what a click does with its target: 0 opens the mixed
 * activity of a MixedListHolder, and any other code dismisses an AboutFragment.
 */
package app.card;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import app.dialog.input.AboutFragment;

public final class SwitchClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;

    public SwitchClickListener(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                // The target must be the type the action expects, or the cast throws
                // ClassCastException.
                MixedListHolder.openMixedActivity((MixedListHolder) this.target);
                return;
            default:
                AboutFragment aboutFragment = (AboutFragment) this.target;
                Intrinsics.checkNotNullParameter(aboutFragment, "this$0");
                aboutFragment.dismiss();
                return;
        }
    }
}
