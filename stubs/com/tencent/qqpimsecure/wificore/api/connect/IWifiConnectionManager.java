package com.tencent.qqpimsecure.wificore.api.connect;

/*
 * Stand-in for the Tencent Wi-Fi core SDK, which is not served: only the members the app calls.
 */
public interface IWifiConnectionManager {
    void connectWifi(int scene, WifiConfig config, IWifiConnectionListener listener);

    void stopAllConnection();

    void addWifiConnectionListener(IWifiConnectionListener listener);

    void removeWifiConnectionListener(IWifiConnectionListener listener);
}
