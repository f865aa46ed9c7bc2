package consent;

/**
 * Stand-in for the consent SDK's listener told when the consent form is done (an outside service,
 * not rebuilt here); the error is null when there was none.
 */
public interface ConsentFormListener {
    void onFormResult(ConsentError consentError);
}
