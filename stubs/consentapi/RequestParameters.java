package consentapi;

/**
 * Stand-in for the consent SDK's request parameters (an outside service, not rebuilt here).
 */
public final class RequestParameters {
    RequestParameters() {
    }
}
