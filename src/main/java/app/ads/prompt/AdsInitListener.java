/*
 * Listener with no state of its own that hands each received AdEvent, unchanged, to
 * AdManager.refreshAds.
 */
package app.ads.prompt;

import com.caldazo.ads.AdManager;

import adevent.AdEvent;
import adevent.AdEventListener;

/**
 * Forwards every ad event to the ad manager so its ads get refreshed.
 */
public final class AdsInitListener implements AdEventListener {
    @Override
    public final void onEvent(AdEvent adEvent) {
        AdManager.refreshAds(adEvent);
    }
}
