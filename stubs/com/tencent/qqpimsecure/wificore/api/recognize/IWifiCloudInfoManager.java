package com.tencent.qqpimsecure.wificore.api.recognize;

/*
 * Stand-in for the Tencent Wi-Fi core SDK, which is not served: only the members the app calls.
 */
public interface IWifiCloudInfoManager {
    void addFreeWifiMonitor(IFreeWifiMonitor monitor);

    void removeFreeWifiMonitor(IFreeWifiMonitor monitor);

    /** Recognizes the scanned networks (here: open networks are free) and reports when done. */
    void startRecognizeAsync(int scene, int type, ICloudRecognizeCallback callback);
}
