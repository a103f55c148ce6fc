package com.tencent.qqpimsecure.wificore.api.connect;

/*
 * Stand-in for the Tencent Wi-Fi core SDK, which is not served: only the members the app calls.
 */
public class WifiConfig {
    public final String ssid;
    public final int security;
    public String psk;

    public WifiConfig(String ssid, int security) {
        this.ssid = ssid;
        this.security = security;
    }

    public void addPsk(String psk, boolean plain, int index, int flags) {
        this.psk = psk;
    }
}
