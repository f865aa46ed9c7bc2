package adclient;

import android.content.Context;

/**
 * Stand-in for the ad SDK's switches (an outside service, not rebuilt here). Each instance is one
 * switch; none is on, so every load runs directly instead of on the SDK's background task.
 */
public final class AdFlags {
    public static final AdFlags APP_OPEN_TASK = new AdFlags();
    public static final AdFlags REWARDED_INTERSTITIAL_TASK = new AdFlags();
    public static final AdFlags LOAD_TASK = new AdFlags();
    private static final AdFlags INSTANCE = new AdFlags();

    public static void init(Context context) {
    }

    public static AdFlags getInstance() {
        return INSTANCE;
    }

    public Object value() {
        return Boolean.FALSE;
    }

    public Object get(AdFlags flag) {
        return flag.value();
    }
}
