package com.tencent.qqpimsecure.wificore.api.wifilist;

import java.util.List;

/*
 * Stand-in for the Tencent Wi-Fi core SDK, which is not served: only the members the app calls.
 */
public interface IWifiListManager {
    /** The access points of the last scan; cached or not, the system holds one scan. */
    List<AccessPoint> fetchAccessPointList(boolean cached);

    void addCallback(IWifiDataMonitorCallback callback);

    void removeCallback(IWifiDataMonitorCallback callback);
}
