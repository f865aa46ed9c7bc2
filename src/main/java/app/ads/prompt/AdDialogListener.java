/*
 * Outcomes that a rewarded ad reports: reward earned, dismissed, or no ad available.
 */
package app.ads.prompt;

public interface AdDialogListener {
    void onAdRewarded();

    void onDismissed();

    void onAdUnavailable();
}
