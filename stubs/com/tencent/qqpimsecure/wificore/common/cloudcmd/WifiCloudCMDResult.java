package com.tencent.qqpimsecure.wificore.common.cloudcmd;

/*
 * Stand-in for the Tencent Wi-Fi core SDK, which is not served: only the members the app calls.
 */
public class WifiCloudCMDResult {
    private final String[] args;

    public WifiCloudCMDResult(String[] args) {
        this.args = args;
    }

    public int readInt(int index, int defaultValue) {
        try {
            return Integer.parseInt(args[index].trim());
        } catch (RuntimeException missingOrNotANumber) {
            return defaultValue;
        }
    }
}
