package consent.form;

/**
 * Stand-in for the consent SDK's stored consent status (an outside service, not rebuilt here):
 * 0 (unknown) until an update answers, then 1 (consent not required), kept for the process.
 */
public final class ConsentStatusStore {
    private volatile int status;

    public int getConsentStatus() {
        return status;
    }

    void setConsentStatus(int status) {
        this.status = status;
    }
}
