package reward;

/**
 * Stand-in for the ad SDK's reward listener (an outside service, not rebuilt here). The stand-in
 * shows no ad, so it never calls this: no reward is ever granted.
 */
public interface RewardEarnedListener {
    void onRewardEarned(RewardItem rewardItem);
}
