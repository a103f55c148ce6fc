package com.tencent.qqpimsecure.wificore.common.cloudcmd;

/*
 * Stand-in for the Tencent Wi-Fi core SDK, which is not served: only the members the app calls.
 */
public interface WifiCloudCmdWatcher {
    void update(int key);
}
