/*
 * Handles the buttons of the ad offer dialog built by AdPromptBase.showAdDialog. The positive
 * button dismisses the offer. It then either shows a ready rewarded ad at once, or shows a loading
 * dialog and starts a load whose outcome goes to RewardDialogListener.
 */
package app.ads.prompt;

import android.app.Activity;
import android.content.Context;

import com.caldazo.ads.AdManager;

import dialog.BaseDialog;
import dialog.DialogCallback;
import app.dialog.input.LoadingDialog;
import prompt.RewardPrompt;

public final class AdDialogLoadCallback implements DialogCallback {
    final BaseDialog dialog;
    /**
     * Typed as the base class, though the constructor accepts only a RewardPrompt.
     */
    final AdPromptBase owner;
    final String adName;

    AdDialogLoadCallback(BaseDialog baseDialog, RewardPrompt rewardPrompt, String adName) {
        this.dialog = baseDialog;
        this.owner = rewardPrompt;
        this.adName = adName;
    }

    @Override
    public final void onPositive() {
        this.dialog.dismiss();
        boolean rewardedAdReady = AdManager.isRewardedAdReady();
        AdPromptBase owner = this.owner;
        if (rewardedAdReady) {
            // The view context is cast to Activity, so the host's view context must be an
            // Activity.
            Context context = AdPromptBase.getHostDelegate(owner).getViewContext();
            AdManager.showRewardedAd((Activity) context, this.adName, new ProDialogListener(owner, context));
        } else {
            LoadingDialog loadingDialog = new LoadingDialog(AdPromptBase.getHostDelegate(owner).getViewContext());
            loadingDialog.setTitleRes(2131689694);
            loadingDialog.setMessageRes(2131689693);
            loadingDialog.showLoading();
            loadingDialog.show();
            // The loading dialog is handed to the listener. The listener dismisses it on close,
            // dismissal, unavailability or an upgrade offer.
            AdManager.loadRewardAd(AdPromptBase.getHostDelegate(owner).getActivity(), this.adName, new RewardDialogListener(loadingDialog, owner));
        }
    }

    @Override
    public final void onNegative() {
        this.dialog.dismiss();
    }
}
