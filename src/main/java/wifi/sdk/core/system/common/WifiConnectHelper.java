/*
 * Static wrappers over the system WifiManager, which is looked up from the application context on
 * every call. They read the Wi-Fi state, start a scan and drop the current network.
 */
package wifi.sdk.core.system.common;

import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.tencent.qqpimsecure.wificore.common.WifiUtil;

import framework.util.AppContext;

/** The system's Wi-Fi state and its scan and disconnect calls. */
public class WifiConnectHelper {
    private static WifiManager wifiManager() {
        return (WifiManager) AppContext.getContext().getSystemService(Context.WIFI_SERVICE);
    }

    public static boolean isWifiEnabled() {
        return wifiManager().isWifiEnabled();
    }

    public static WifiInfo getWifiInfo() {
        return wifiManager().getConnectionInfo();
    }

    /** The connected network's SSID without quotes, or null. */
    public static String getConnectedSsid() {
        WifiInfo info = getWifiInfo();
        // A network id of -1 means no network is associated, so no SSID is read; otherwise the
        // quoted form the system reports is unwrapped before the legality check.
        String ssid = info == null || info.getNetworkId() == -1 ? null : WifiUtil.removeDoubleQuotes(info.getSSID());
        return WifiUtil.isLegalSsid(ssid) ? ssid : null;
    }

    public static String getCurrentConnection() {
        return getConnectedSsid();
    }

    public static void startScan() {
        // Only asks for a scan; the results arrive later through the system's scan broadcast.
        wifiManager().startScan();
    }

    public static void cancelConnect() {
        wifiManager().disconnect();
    }
}
