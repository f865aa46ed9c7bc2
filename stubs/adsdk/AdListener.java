package adsdk;

/**
 * Stand-in for the ad SDK's listener of native ad events (an outside service, not rebuilt here).
 */
public class AdListener {
}
