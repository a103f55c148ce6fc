package com.tencent.qqpimsecure.wificore.api.recognize;

import com.tencent.qqpimsecure.wificore.api.wifilist.AccessPoint;

/*
 * Stand-in for the Tencent Wi-Fi core SDK, which is not served: only the members the app calls.
 */
public interface IFreeWifiMonitor {
    void onBaseFreeWifiFound();

    void onBestFreeWifiChange(AccessPoint freeWifi);

    void onNoFreeWifi();
}
