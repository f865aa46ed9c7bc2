package nativead;

import android.graphics.drawable.Drawable;

/**
 * Stand-in for the ad SDK's native ad image (an outside service, not rebuilt here); never made.
 */
public final class NativeAdImage {
    private NativeAdImage() {
    }

    public Drawable getDrawable() {
        return null;
    }
}
