package consentapi;

/**
 * Stand-in for the consent SDK's request parameters builder (an outside service, not rebuilt
 * here); there is nothing to configure.
 */
public final class RequestParametersBuilder {
    public void configure() {
    }

    public RequestParameters build() {
        return new RequestParameters();
    }
}
