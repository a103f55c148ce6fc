/*
 * Reads the display size in pixels from the context's resources.
 */
package sdk.internal.ads.util;

import android.content.Context;
import android.util.DisplayMetrics;

public class ScreenUtil {
    /** Width and height in pixels. */
    public static int[] getScreenSize(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // The values follow the current configuration, so width and height swap when the screen
        // rotates. Example: a 1080×2340 portrait screen gives [1080, 2340].
        return new int[]{metrics.widthPixels, metrics.heightPixels};
    }
}
