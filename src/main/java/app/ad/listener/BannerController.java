/*
 * Banner callbacks. onError defaults to onAdFailed, so one override covers both failure paths.
 */
package app.ad.listener;

import org.json.JSONObject;

public interface BannerController {
    void onAdFailed(String message);

    void onAdClick(JSONObject info);

    /** A config failure is a failure to load. */
    default void onError(String message) {
        onAdFailed(message);
    }
}
