package com.tencent.qqpimsecure.wificore.common;

import android.net.wifi.ScanResult;
import android.net.wifi.WifiConfiguration;
import android.text.TextUtils;

import com.tencent.qqpimsecure.wificore.api.connect.WifiConfig;

/*
 * Stand-in for the Tencent Wi-Fi core SDK, which is not served: only the members the app calls.
 */
public class WifiUtil {
    /** Security types: 0 none, 1 WEP, 2 PSK, 3 EAP. */
    public static int getSecurity(ScanResult result) {
        String caps = result.capabilities == null ? "" : result.capabilities;
        return caps.contains("EAP") ? 3 : caps.contains("PSK") || caps.contains("SAE") ? 2 : caps.contains("WEP") ? 1 : 0;
    }

    public static int getSecurity(WifiConfiguration config) {
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP) || config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
            return 3;
        }
        if (config.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
            return 2;
        }
        return config.wepKeys != null && config.wepKeys[0] != null ? 1 : 0;
    }

    public static WifiConfig createWiFiConfig(String ssid, int security, int wifiType, int subWifiType) {
        return new WifiConfig(ssid, security);
    }

    /** The system configuration for a config: the SSID quoted, the key by security type. */
    public static WifiConfiguration toWifiConfiguration(WifiConfig config) {
        WifiConfiguration conf = new WifiConfiguration();
        conf.SSID = "\"" + config.ssid + "\"";
        if (config.security == 2) {
            conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
            conf.preSharedKey = "\"" + config.psk + "\"";
        } else if (config.security == 1) {
            conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
            conf.wepKeys[0] = "\"" + config.psk + "\"";
        } else if (config.security == 3) {
            conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_EAP);
        } else {
            conf.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        }
        return conf;
    }

    public static String removeDoubleQuotes(String ssid) {
        if (ssid != null && ssid.length() > 1 && ssid.startsWith("\"") && ssid.endsWith("\"")) {
            return ssid.substring(1, ssid.length() - 1);
        }
        return ssid;
    }

    public static boolean isLegalSsid(String ssid) {
        return !TextUtils.isEmpty(ssid) && !"<unknown ssid>".equals(ssid);
    }

    public static int genWifiHashCode(String ssid, int security) {
        return (ssid + "|" + security).hashCode();
    }

    public static boolean convInt2Bool(int value) {
        return value != 0;
    }
}
