package com.tencent.qqpimsecure.wificore.api.event;

/*
 * Stand-in for the Tencent Wi-Fi core SDK, which is not served: only the members the app calls.
 */
public interface IWifiEventCallback {
    void handleWifiEvent(CurrentSessionItem item);
}
