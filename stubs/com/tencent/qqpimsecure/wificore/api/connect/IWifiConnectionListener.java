package com.tencent.qqpimsecure.wificore.api.connect;

import com.tencent.qqpimsecure.wificore.api.wifilist.AccessPoint;

/*
 * Stand-in for the Tencent Wi-Fi core SDK, which is not served: only the members the app calls.
 */
public interface IWifiConnectionListener {
    void onConnectWifiResult(AccessPoint ap, ConnectResult result);

    void onConnectingWifi(AccessPoint ap, int progress);

    void onFinish(AccessPoint ap, ConnectResult result);

    void onStart(AccessPoint ap);
}
