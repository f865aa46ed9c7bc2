package adsdk;

/**
 * Stand-in for the ad SDK's ad request (an outside service, not rebuilt here): it carries nothing.
 */
public final class AdRequest {
    AdRequest() {
    }
}
