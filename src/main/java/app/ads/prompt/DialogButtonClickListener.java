/*
 * Click handler for the extra button of the ad offer dialog; it swaps the offer for the package
 * dialog.
 */
package app.ads.prompt;

import android.view.View;

import dialog.BaseDialog;
import prompt.RewardPrompt;

public final class DialogButtonClickListener implements View.OnClickListener {
    public final BaseDialog dialog;
    /**
     * The constructor accepts only a RewardPrompt, which is stored as the base type.
     */
    public final AdPromptBase owner;

    public DialogButtonClickListener(BaseDialog baseDialog, RewardPrompt rewardPrompt) {
        this.dialog = baseDialog;
        this.owner = rewardPrompt;
    }

    @Override
    public final void onClick(View view) {
        AdPromptBase.showProDialog(this.dialog, this.owner);
    }
}
