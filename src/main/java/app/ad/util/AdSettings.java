/*
 * Reads the space id from the same preferences file as the distribute address; gives an empty
 * string when unset.
 */
package app.ad.util;

import android.content.Context;

/** The app's ad space id, kept in the ad SDK's preferences ("init_urls", key "space_id"). */
public class AdSettings {
    public static String getSpaceId(Context context) {
        return context.getSharedPreferences("init_urls", 0).getString("space_id", "");
    }
}
