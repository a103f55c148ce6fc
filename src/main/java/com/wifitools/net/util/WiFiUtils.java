package com.wifitools.net.util;

import java.util.Locale;

public class WiFiUtils {

    /** A speed as text: "512 B", "1.5 KB", "12.3 MB", with "/s" when perSecond. */
    public static String formatSpeed(long bytes, boolean perSecond) {
        String text;
        if (bytes < 1024) {
            text = bytes + " B";
        } else if (bytes < 1024 * 1024) {
            text = String.format(Locale.US, "%.1f KB", bytes / 1024f);
        } else {
            text = String.format(Locale.US, "%.1f MB", bytes / (1024f * 1024f));
        }
        return perSecond ? text + "/s" : text;
    }
}
