/*
 * Static record of the last collection time; recordCollectTime returns its argument for chaining.
 */
package framework.util;

/** The last device-info collection time, in ms. */
public class DeviceInfoStats {
    public static long last;

    public static long recordCollectTime(long elapsedMs) {
        last = elapsedMs;
        return elapsedMs;
    }
}
