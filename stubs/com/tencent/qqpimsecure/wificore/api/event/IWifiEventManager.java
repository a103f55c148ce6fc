package com.tencent.qqpimsecure.wificore.api.event;

import com.tencent.qqpimsecure.wificore.api.wifilist.AccessPoint;

/*
 * Stand-in for the Tencent Wi-Fi core SDK, which is not served: only the members the app calls.
 */
public interface IWifiEventManager {
    CurrentSessionItem getCurrentSessionItem();

    AccessPoint getActiveWifiAp();

    void addWifiEventCallback(IWifiEventCallback callback);

    void removeWifiEventCallback(IWifiEventCallback callback);

    void addWifiSwitchEventCallback(IWifiSwitchEventCallback callback);

    void removeWifiSwitchEventCallback(IWifiSwitchEventCallback callback);
}
