package adclient;

import adevent.AdEvent;
import adevent.AdEventListener;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * Stand-in for the ad SDK's entry point (an outside service, not rebuilt here): initializing
 * reports completion on the main thread, as the service does.
 */
public final class MobileAdsSdk {
    private static final MobileAdsSdk INSTANCE = new MobileAdsSdk();

    public static MobileAdsSdk getInstance() {
        return INSTANCE;
    }

    public void initialize(Context context, AdEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onEvent(new AdEvent()));
    }
}
