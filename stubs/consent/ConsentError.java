package consent;

/**
 * Stand-in for the consent SDK's form error (an outside service, not rebuilt here).
 */
public final class ConsentError {
}
