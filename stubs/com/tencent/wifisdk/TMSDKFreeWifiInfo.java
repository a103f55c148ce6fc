package com.tencent.wifisdk;

import java.io.Serializable;

/*
 * Stand-in for the Tencent Wi-Fi SDK shell, which is not served: only the members the app calls.
 */
public class TMSDKFreeWifiInfo implements Serializable {
    /** SSID */
    public String a;
    /** security: 0 none, 1 WEP, 2 PSK, 3 EAP */
    public int b;
    /** signal level, 0 to 3 */
    public int d;
    /** 1 for a free (open) network, 0 for one that needs a password */
    public int e;
    /** the network the user tapped */
    public boolean i;

    @Override
    public String toString() {
        return "TMSDKFreeWifiInfo{" + a + ", security=" + b + ", level=" + d + ", free=" + e + "}";
    }
}
