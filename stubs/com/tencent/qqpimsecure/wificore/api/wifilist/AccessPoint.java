package com.tencent.qqpimsecure.wificore.api.wifilist;

import android.net.wifi.ScanResult;

import com.tencent.qqpimsecure.wificore.common.WifiUtil;

/*
 * Stand-in for the Tencent Wi-Fi core SDK, which is not served: only the members the app calls.
 */
public class AccessPoint {
    private final String ssid;
    private final int security;
    private final int rssi;
    private final WifiCloudInfo cloudInfo;

    /** wifiType: 1 open, 2 configured in the system, 0 needs a password. */
    public AccessPoint(String ssid, int security, int rssi, int wifiType) {
        this.ssid = ssid;
        this.security = security;
        this.rssi = rssi;
        this.cloudInfo = new WifiCloudInfo(wifiType, security == 0);
    }

    public static AccessPoint from(ScanResult result, boolean configured) {
        int security = WifiUtil.getSecurity(result);
        return new AccessPoint(result.SSID, security, result.level, security == 0 ? 1 : configured ? 2 : 0);
    }

    public String getSsid() {
        return ssid;
    }

    public int getSecurity() {
        return security;
    }

    public int getRssi() {
        return rssi;
    }

    public WifiCloudInfo getWifiCloudInfo() {
        return cloudInfo;
    }

    public int wifiId() {
        return WifiUtil.genWifiHashCode(ssid, security);
    }

    @Override
    public String toString() {
        return "AccessPoint{" + ssid + ", security=" + security + ", rssi=" + rssi + ", type=" + cloudInfo.wifiType + "}";
    }

    /** What recognition knows of a network: here, open networks are the free ones. */
    public static class WifiCloudInfo {
        private final int wifiType;
        private final boolean free;

        WifiCloudInfo(int wifiType, boolean free) {
            this.wifiType = wifiType;
            this.free = free;
        }

        public int getWifiType() {
            return wifiType;
        }

        public int getSubWifiType() {
            return 0;
        }

        public boolean isFreeWifi() {
            return free;
        }
    }
}
