package com.tencent.qqpimsecure.wificore.common;

import android.content.Context;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;

import java.util.List;

/*
 * Stand-in for the Tencent Wi-Fi core SDK, which is not served: only the members the app calls.
 */
public class WifiConfigurationManager {
    private static final WifiConfigurationManager instance = new WifiConfigurationManager();

    public static WifiConfigurationManager getInstance() {
        return instance;
    }

    private WifiManager wifiManager() {
        return (WifiManager) WifiCoreContext.getInstance().getContext().getSystemService(Context.WIFI_SERVICE);
    }

    public List<WifiConfiguration> getCurrentConfigList() {
        return wifiManager().getConfiguredNetworks();
    }

    /** Removes the system's configuration of that network; false when there is none or removal fails. */
    public boolean forgotWifi(String ssid, int security) {
        List<WifiConfiguration> configs = getCurrentConfigList();
        if (configs != null) {
            for (WifiConfiguration conf : configs) {
                if (ssid.equals(WifiUtil.removeDoubleQuotes(conf.SSID)) && WifiUtil.getSecurity(conf) == security) {
                    return wifiManager().removeNetwork(conf.networkId);
                }
            }
        }
        return false;
    }
}
