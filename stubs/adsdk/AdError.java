package adsdk;

/**
 * Stand-in for the ad SDK's load error (an outside service, not rebuilt here): every load fails
 * with "no fill".
 */
public final class AdError {
    public static final AdError NO_FILL = new AdError();

    private AdError() {
    }

    @Override
    public String toString() {
        return "no fill";
    }
}
