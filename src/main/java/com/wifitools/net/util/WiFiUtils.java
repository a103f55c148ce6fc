/*
 * Formats byte counts with okdownload's readable-size helper in SI (1000-based) units, adding "/s"
 * for rates.
 */
package com.wifitools.net.util;

import com.liulishuo.okdownload.core.Util;

public class WiFiUtils {

    /** A speed in bytes as the test pages show it: "512 B", "1.5 kB", "12.3 MB", with "/s" when perSecond. */
    public static String formatSpeed(long bytes, boolean perSecond) {
        String text = Util.humanReadableBytes(bytes, true);
        return perSecond ? text + "/s" : text;
    }
}
