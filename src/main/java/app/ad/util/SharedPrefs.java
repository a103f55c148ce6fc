/*
 * Boolean flags in the "adpoymer" preferences. A missing key reads false, and apply writes to disk
 * in the background while later reads see the new value at once.
 */
package app.ad.util;

import android.content.Context;

/** The ad SDK's flags, in its own preferences. */
public class SharedPrefs {
    public static boolean getBoolean(Context context, String key) {
        return context.getSharedPreferences("adpoymer", 0).getBoolean(key, false);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        context.getSharedPreferences("adpoymer", 0).edit().putBoolean(key, value).apply();
    }
}
