/*
 * Reward callback holding the ad name, ad unit id and dialog listener captured at creation. When
 * the reward arrives, it passes all three with the RewardItem to AdManager.onRewardCompleted. All
 * fields are final, so they stay fixed for the instance's life.
 */
package app.ads.prompt;

import com.caldazo.ads.AdManager;
import reward.RewardEarnedListener;
import reward.RewardItem;

/**
 * Reward listener that passes its two captured strings, the dialog listener and the reward object
 * to the ad manager once a reward is earned.
 */
public final class ReadyAdRewardCallback implements RewardEarnedListener {
    public final String adName;
    public final String adUnitId;
    public final AdDialogListener listener;

    /**
     * Takes a ProDialogListener but stores it as the AdDialogListener interface.
     */
    public ReadyAdRewardCallback(String adName, String adUnitId, ProDialogListener proDialogListener) {
        this.adName = adName;
        this.adUnitId = adUnitId;
        this.listener = proDialogListener;
    }

    @Override
    public final void onRewardEarned(RewardItem rewardItem) {
        AdManager.onRewardCompleted(this.adName, this.adUnitId, this.listener, rewardItem);
    }
}
