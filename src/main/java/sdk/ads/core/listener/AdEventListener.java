/*
 * Callback for an ad's click and exposure, each carrying a message string.
 */
package sdk.ads.core.listener;

public interface AdEventListener {
    void onAdClicked(String message);

    void onAdExposed(String message);
}
