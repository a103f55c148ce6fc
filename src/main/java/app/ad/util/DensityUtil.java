/*
 * Static helpers sharing one timestamp. isFastClick debounces taps across every caller, and
 * saveStatus records download states.
 */
package app.ad.util;

import android.content.Context;
import android.os.SystemClock;

import app.ad.model.response.AdItem;

/** The ad views' helpers: a tap too soon after the last one, and an ad's download status. */
public class DensityUtil {
    private static long lastClick;

    /** True for a tap within half a second of the one before; the first tap never is. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        // Taps at 1000 and 1400 ms are 400 apart, under 500, so the second returns true; a next
        // tap at 2000 is 600 later and returns false.
        boolean fast = lastClick != 0 && now - lastClick < 500;
        // Updated on every tap, fast or not, so a steady run of taps 400 ms apart all count as
        // fast.
        lastClick = now;
        return fast;
    }

    /** Keeps an ad's download status by its id ("2" once its file is saved). */
    public static void saveStatus(AdItem adInfo, String status, Context context) {
        context.getSharedPreferences("ad_download_status", 0).edit().putString(adInfo.id, status).apply();
    }
}
