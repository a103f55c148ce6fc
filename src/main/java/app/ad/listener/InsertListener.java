/*
 * Interstitial callbacks. Unless overridden, onError reaches onAdFailed, so implementers handle
 * one failure method.
 */
package app.ad.listener;

public interface InsertListener {
    void onAdReady();

    void onAdClick();

    void onAdDismissed();

    void onAdFailed(String message);

    /** A config failure is a failure to load. */
    default void onError(String message) {
        onAdFailed(message);
    }
}
