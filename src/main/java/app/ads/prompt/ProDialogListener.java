/*
 * Listener for a rewarded ad that was ready and shown directly. It relays reward and close to the
 * owning prompt and shows the unavailable dialog on the stored context.
 */
package app.ads.prompt;

import android.content.Context;

public final class ProDialogListener implements AdDialogListener {
    final AdPromptBase owner;
    final Context context;

    ProDialogListener(AdPromptBase adPromptBase, Context context) {
        this.owner = adPromptBase;
        this.context = context;
    }

    @Override
    public final void onDismissed() {
    }

    @Override
    public final void onAdUnavailable() {
        AdPromptBase.showAdUnavailableDialog(this.owner, this.context);
    }

    @Override
    public final void onAdRewarded() {
        this.owner.onAdRewarded();
    }

    /**
     * Not part of AdDialogListener; it ends the prompt as dismissed.
     */
    public final void onClosed() {
        this.owner.onAdDismissed();
    }
}
