package nativead;

/**
 * Stand-in for the ad SDK's native ad (an outside service, not rebuilt here). The stand-in loader
 * never fills, so no instance is ever made.
 */
public final class NativeAd {
    private NativeAd() {
    }

    public String getStore() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public String getHeadline() {
        return null;
    }

    public NativeAdImage getIcon() {
        return null;
    }

    public Double getStarRating() {
        return null;
    }

    public String getPrice() {
        return null;
    }
}
