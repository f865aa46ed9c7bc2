package adsdk;

/**
 * Stand-in for the ad SDK's request builder (an outside service, not rebuilt here).
 */
public final class AdRequestBuilder {
    public AdRequest build() {
        return new AdRequest();
    }
}
