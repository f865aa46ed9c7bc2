package adevent;

/**
 * Stand-in for the ad SDK's initialization listener (an outside service, not rebuilt here).
 */
public interface AdEventListener {
    void onEvent(AdEvent adEvent);
}
