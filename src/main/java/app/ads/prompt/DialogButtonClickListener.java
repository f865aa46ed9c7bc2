package app.ads.prompt;

import android.view.View;

import dialog.BaseDialog;
import prompt.RewardPrompt;

/**
 * Click handler that closes the given dialog and opens the pro package dialog in its place.
 */
public final class DialogButtonClickListener implements View.OnClickListener {
    public final BaseDialog f$0;
    public final AdPromptBase f$1;

    public DialogButtonClickListener(BaseDialog baseDialog, RewardPrompt rewardPrompt) {
        this.f$0 = baseDialog;
        this.f$1 = rewardPrompt;
    }

    @Override
    public final void onClick(View view) {
        AdPromptBase.showProDialog(this.f$0, this.f$1);
    }
}
