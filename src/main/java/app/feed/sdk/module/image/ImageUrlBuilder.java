/*
 * Builds the picture address for an app id by joining a base host with a fixed path.
 */
package app.feed.sdk.module.image;

import android.content.Context;

public class ImageUrlBuilder {
    /** An app's picture on the feed server (the setting wifiboost.api.url). */
    public static String build(Context context, String appId) {
        // A set system property replaces the built-in host. The id goes in as is, so id 42 gives
        // "<host>/img/app/42.png".
        return System.getProperty("wifiboost.api.url", "https://api.example") + "/img/app/" + appId + ".png";
    }
}
