package adevent;

/**
 * Stand-in for the ad SDK's initialization status (an outside service, not rebuilt here).
 */
public final class AdEvent {
}
