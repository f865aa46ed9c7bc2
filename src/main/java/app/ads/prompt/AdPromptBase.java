/*
 * Base for screens that offer a rewarded ad. showAdDialog builds the offer dialog and wires its
 * positive and negative buttons to AdDialogLoadCallback and its extra button to
 * DialogButtonClickListener. Subclasses supply the title and react through onAdRewarded and
 * onAdDismissed, which the listener classes call back into. The static helpers show the
 * unavailable, upgrade and package dialogs; the callback classes reach them and use
 * getHostDelegate to get at the protected host.
 */
package app.ads.prompt;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.caldazo.ads.AdManager;

import app.binding.BaseBinder;
import app.binding.ViewLiveDataHolder;
import dialog.BaseDialog;
import app.dialog.input.PackageDialog;
import prompt.RewardPrompt;
import kotlin.jvm.internal.Intrinsics;

public abstract class AdPromptBase extends BaseBinder {
    public abstract String getAdTitle();

    public abstract void onAdRewarded();

    public abstract void onAdDismissed();

    /**
     * Replaces the ad prompt with the package dialog and hides one of its views.
     */
    public static void showProDialog(BaseDialog baseDialog, AdPromptBase adPromptBase) {
        Intrinsics.checkNotNullParameter(baseDialog, "$dialog");
        Intrinsics.checkNotNullParameter(adPromptBase, "this$0");
        // The offer is dismissed before the package dialog is built and shown.
        baseDialog.dismiss();
        PackageDialog packageDialog = new PackageDialog(adPromptBase.host.getViewContext(), "com.example.whitenoise.relax.night.sleep.pro");
        packageDialog.findViewById(2131231102).setVisibility(View.GONE);
        packageDialog.show();
    }

    public static final void showAdUnavailableDialog(AdPromptBase adPromptBase, Context context) {
        // Throws NullPointerException for a null adPromptBase before the try block, so this case
        // is not swallowed.
        adPromptBase.getClass();
        // Any exception while building or showing the dialog is dropped, and then nothing is
        // shown.
        try {
            BaseDialog baseDialog = new BaseDialog(context, false);
            baseDialog.setTitleRes(2131689810);
            baseDialog.setMessageRes(2131689692);
            baseDialog.setCallback(new DismissOnlyCallback(baseDialog));
            baseDialog.show();
        } catch (Exception unused) {
        }
    }

    /**
     * Like the ad-unavailable dialog, but with the upgrade message and a store-opening callback;
     * errors are dropped the same way.
     */
    public static final void showUpgradeDialog(AdPromptBase adPromptBase, Context context) {
        adPromptBase.getClass();
        try {
            BaseDialog baseDialog = new BaseDialog(context, true);
            baseDialog.setTitleRes(2131689810);
            baseDialog.setMessageRes(2131689695);
            baseDialog.setCallback(new ProUpgradeCallback(context, adPromptBase, baseDialog));
            baseDialog.show();
        } catch (Exception unused) {
        }
    }

    protected final void showAdDialog(String adName) {
        Intrinsics.checkNotNullParameter(adName, "adName");
        // When the cooldown for this ad name has not passed, no offer is shown. The subclass is
        // told the prompt was dismissed, so it still gets a completion.
        if (!AdManager.isRewardCooldownOver(adName)) {
            onAdDismissed();
            return;
        }
        BaseDialog baseDialog = new BaseDialog(this.host.getViewContext(), 2131427398, true, true);
        baseDialog.setTitleRes(2131689804);
        String adTitle = getAdTitle();
        // This view is null-checked, but the view used two lines below is cast and used without a
        // check, so the layout must contain that one.
        TextView messageView = baseDialog.findViewById(2131230996);
        if (messageView != null) {
            messageView.setText(adTitle);
        }
        ((TextView) baseDialog.findViewById(2131230852)).setText(2131689804);
        // The cast requires any subclass that calls this method to be a RewardPrompt; any other
        // type throws ClassCastException.
        RewardPrompt rewardPrompt = (RewardPrompt) this;
        baseDialog.setCallback(new AdDialogLoadCallback(baseDialog, rewardPrompt, adName));
        // A separate button in the layout leads to the package dialog instead of the ad.
        baseDialog.findViewById(2131231292).setOnClickListener(new DialogButtonClickListener(baseDialog, rewardPrompt));
        baseDialog.show();
    }

    /**
     * Exposes the protected host to the callbacks in this package.
     */
    public static final ViewLiveDataHolder getHostDelegate(AdPromptBase adPromptBase) {
        return adPromptBase.host;
    }
}
