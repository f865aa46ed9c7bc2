package adsdk;

/**
 * Stand-in for the ad SDK's callback of a full-screen ad on screen (an outside service, not rebuilt
 * here). No stand-in ad is ever shown, so neither method is called.
 */
public abstract class FullScreenContentCallback {
    public void onAdDismissed() {
    }

    public void onAdShowed() {
    }
}
