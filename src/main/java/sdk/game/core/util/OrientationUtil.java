/*
 * Reports whether the current configuration is portrait; landscape, square or undefined
 * orientation all give false.
 */
package sdk.game.core.util;

import android.content.Context;
import android.content.res.Configuration;

public class OrientationUtil {
    public static boolean isPortrait(Context context) {
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}
