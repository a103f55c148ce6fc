/*
 * Measures elapsed wall-clock time from begin to end and logs it.
 */
package app.graphics.trace;

import app.element.LogUtils;

/** Times a piece of UI work. */
public class Tracer {
    public static long begin() {
        return System.currentTimeMillis();
    }

    public static void end(String name, String msg, long start, boolean always, int thresholdMs) {
        long took = System.currentTimeMillis() - start;
        // Logs when forced or when slow. With a threshold of 16, a 16ms run is logged and a 15ms
        // run is not.
        if (always || took >= thresholdMs) {
            LogUtils.logInfo("Tracer", name + " " + msg + " took " + took + "ms");
        }
    }
}
