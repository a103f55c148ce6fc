package com.tencent.qqpimsecure.wificore.common.cloudcmd;

import android.util.SparseArray;

import com.tencent.qqpimsecure.wificore.common.WifiCoreContext;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for the Tencent Wi-Fi core SDK, which is not served: only the members the app calls.
 */
public class WifiCloudCmdDataManager {
    private static final WifiCloudCmdDataManager instance = new WifiCloudCmdDataManager();

    private final SparseArray<List<WifiCloudCmdWatcher>> watchers = new SparseArray<>();

    public static WifiCloudCmdDataManager getInstance() {
        return instance;
    }

    public synchronized void regWatcherByKey(int key, WifiCloudCmdWatcher watcher) {
        if (watchers.get(key) == null) {
            watchers.put(key, new ArrayList<>());
        }
        watchers.get(key).add(watcher);
    }

    /** Read through the host's cloud command bridge; the command's defaults apply without one. */
    public WifiCloudCMDResult getCommandConchArgsForKey(int key) {
        WifiCoreContext.IWifiCoreBridge bridge = WifiCoreContext.getInstance().getPluginContext();
        WifiCloudCMDResult result = bridge == null || bridge.getCloudCmdBridge() == null ? null
                : bridge.getCloudCmdBridge().getCommandConchArgsForKey(key);
        return result != null ? result : new WifiCloudCMDResult(new String[0]);
    }

    /** Tells the watchers of a key that its command changed. */
    public void update(int key) {
        List<WifiCloudCmdWatcher> list;
        synchronized (this) {
            list = watchers.get(key) == null ? new ArrayList<>() : new ArrayList<>(watchers.get(key));
        }
        for (WifiCloudCmdWatcher watcher : list) {
            watcher.update(key);
        }
    }
}
