/*
 * Converts dp and sp values to pixels using the context's display metrics.
 */
package app.graphics;

import android.content.Context;

/** Screen density and dp to px. */
public class DensityUtils {
    public static int density(Context context) {
        // Truncates, so a density of 2.75 returns 2.
        return (int) context.getResources().getDisplayMetrics().density;
    }

    public static int dip2px(Context context, float dp) {
        // Adds 0.5 before truncating to round. For example, 10dp at density 2.75 gives 27.5 + 0.5,
        // which becomes 28.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dpToPx(Context context, float dp) {
        return dip2px(context, dp);
    }

    /** A scaled (sp) value in px. */
    public static int scaleToPx(Context context, int sp) {
        // Rounds like dip2px but uses the scaled density, which follows the user's font size
        // setting.
        return (int) (sp * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }
}
