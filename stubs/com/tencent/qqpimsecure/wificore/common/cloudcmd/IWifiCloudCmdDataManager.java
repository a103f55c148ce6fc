package com.tencent.qqpimsecure.wificore.common.cloudcmd;

/*
 * Stand-in for the Tencent Wi-Fi core SDK, which is not served: only the members the app calls.
 */
public interface IWifiCloudCmdDataManager {
    /** The arguments of the cloud command with that key; empty when none has arrived. */
    WifiCloudCMDResult getCommandConchArgsForKey(int key);
}
