package adsdk;

/**
 * Stand-in for the ad SDK's load callback of full-screen ads (an outside service, not rebuilt
 * here). The stand-in loaders only ever call onAdFailedToLoad.
 */
public abstract class AdLoadCallback {
    public void onAdLoaded(Object ad) {
    }

    public void onAdFailedToLoad(AdError error) {
    }
}
