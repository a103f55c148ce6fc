package com.tencent.qqpimsecure.wificore.api.wifilist;

import android.net.wifi.ScanResult;

import java.util.List;

/*
 * Stand-in for the Tencent Wi-Fi core SDK, which is not served: only the members the app calls.
 */
public interface IWifiDataMonitorCallback {
    void handleScanResults(List<ScanResult> results);

    void onNewWifi(List<AccessPoint> list);

    void onWifiConfChange(List<AccessPoint> all, List<AccessPoint> forgotten);

    void onWifiGone(List<AccessPoint> list);

    void onWifiSignalChange(List<AccessPoint> list);
}
