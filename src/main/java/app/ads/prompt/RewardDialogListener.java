/*
 * Listener for a rewarded ad loaded on demand. It holds the loading dialog shown during the load
 * and dismisses it before moving on.
 */
package app.ads.prompt;

import app.dialog.input.LoadingDialog;

public final class RewardDialogListener implements AdDialogListener {
    final AdPromptBase owner;
    final LoadingDialog dialog;

    RewardDialogListener(LoadingDialog loadingDialog, AdPromptBase adPromptBase) {
        this.dialog = loadingDialog;
        this.owner = adPromptBase;
    }

    @Override
    public final void onDismissed() {
        this.dialog.dismiss();
    }

    @Override
    public final void onAdUnavailable() {
        this.dialog.dismiss();
        AdPromptBase adPromptBase = this.owner;
        // The unavailable dialog is shown on the host's context after the loading dialog is gone.
        AdPromptBase.showAdUnavailableDialog(adPromptBase, AdPromptBase.getHostDelegate(adPromptBase).getViewContext());
    }

    @Override
    public final void onAdRewarded() {
        // Unlike the other outcomes, this one leaves the loading dialog open.
        this.owner.onAdRewarded();
    }

    /**
     * Not part of AdDialogListener; it closes the loading dialog and ends the prompt as dismissed.
     */
    public final void onClosed() {
        this.dialog.dismiss();
        this.owner.onAdDismissed();
    }

    /**
     * Not part of AdDialogListener; it closes the loading dialog and then shows the upgrade dialog
     * on the host's view context.
     */
    public final void onUpgradeOffered() {
        this.dialog.dismiss();
        AdPromptBase adPromptBase = this.owner;
        AdPromptBase.showUpgradeDialog(adPromptBase, AdPromptBase.getHostDelegate(adPromptBase).getViewContext());
    }
}
