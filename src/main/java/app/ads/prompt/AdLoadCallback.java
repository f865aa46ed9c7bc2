package app.ads.prompt;

import com.caldazo.ads.AdManager;
import reward.RewardEarnedListener;
import reward.RewardItem;

/**
 * Reward listener that passes its two captured strings, the dialog listener and the reward object
 * to the ad manager once a reward is earned.
 */
public final class AdLoadCallback implements RewardEarnedListener {
    public final String f$0;
    public final String f$1;
    public final AdDialogListener f$2;

    /**
     * Takes a ProDialogListener but stores it as the AdDialogListener interface.
     */
    public AdLoadCallback(String str, String str2, ProDialogListener proDialogListener) {
        this.f$0 = str;
        this.f$1 = str2;
        this.f$2 = proDialogListener;
    }

    @Override
    public final void onRewardEarned(RewardItem tlVar) {
        AdDialogListener adDialogListener = this.f$2;
        AdManager.onRewardCompleted(this.f$0, this.f$1, adDialogListener, tlVar);
    }
}
