package adsdk;

/**
 * Stand-in for the ad SDK's native ad loader (an outside service, not rebuilt here): there is no
 * ad to give, so no native ad ever arrives.
 */
public final class AdLoader {
    AdLoader() {
    }

    public void loadAd(AdRequest request) {
    }
}
