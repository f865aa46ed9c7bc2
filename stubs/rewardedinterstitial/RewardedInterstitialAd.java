package rewardedinterstitial;

/**
 * Stand-in for the ad SDK's rewarded interstitial ad (an outside service, not rebuilt here). The
 * stand-in load never fills, so no instance is ever made.
 */
public final class RewardedInterstitialAd {
    private RewardedInterstitialAd() {
    }
}
