/*
 * Splash callbacks. onError routes to onAdFailed by default, so both kinds of failure land in one
 * place.
 */
package app.ad.listener;

public interface SplashListener {
    void onAdDismissed();

    void onAdFailed(String message);

    void onAdClick();

    /** A config failure is a failure to load. */
    default void onError(String message) {
        onAdFailed(message);
    }
}
