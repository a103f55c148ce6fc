/*
 * Keeps a counter in the SDK's data store under "launch_counter".
 */
package sdk.wifi;

import app.sdk.TmsdkManager;

public class WifiPrefs {
    /** Counts the connections the user asked for that came up. */
    public static void incrementLaunchCounter() {
        // A missing key reads as 0, so the first call stores 1.
        TmsdkManager.getDataStore().putInt("launch_counter", TmsdkManager.getDataStore().getInt("launch_counter", 0) + 1);
    }
}
