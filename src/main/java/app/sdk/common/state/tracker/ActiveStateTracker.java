/*
 * Stores, in one static field, the wall-clock time of the last onInactive call.
 */
package app.sdk.common.state.tracker;

/** When the SDK last went inactive. */
public class ActiveStateTracker {
    /**
     * Stays 0 until onInactive first runs.
     */
    public static long lastInactiveTime;

    public static void onInactive() {
        lastInactiveTime = System.currentTimeMillis();
    }
}
