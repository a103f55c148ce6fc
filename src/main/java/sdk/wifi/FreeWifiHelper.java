/*
 * Fetches the Wi-Fi SDK's services by numeric id from WifiServiceCenter and builds free Wi-Fi
 * views from the list manager's access points. It also converts an access point to
 * TMSDKFreeWifiInfo with a 4-level signal value. Permission state comes from PermissionUtil on the
 * app context.
 */
package sdk.wifi;

import com.tencent.qqpimsecure.wificore.api.WifiServiceCenter;
import com.tencent.qqpimsecure.wificore.api.connect.IWifiConnectionManager;
import com.tencent.qqpimsecure.wificore.api.event.IWifiEventManager;
import com.tencent.qqpimsecure.wificore.api.recognize.IWifiCloudInfoManager;
import com.tencent.qqpimsecure.wificore.api.wifilist.AccessPoint;
import com.tencent.qqpimsecure.wificore.api.wifilist.IWifiDataMonitorCallback;
import com.tencent.qqpimsecure.wificore.api.wifilist.IWifiListManager;
import com.tencent.qqpimsecure.wificore.util.PermissionUtil;
import com.tencent.wifisdk.TMSDKFreeWifiInfo;

import java.util.ArrayList;
import java.util.List;

import framework.util.AppContext;

/** The Wi-Fi SDK's services and the free Wi-Fi views of its data. */
public class FreeWifiHelper {
    private static final FreeWifiHelper instance = new FreeWifiHelper();

    public static FreeWifiHelper getInstance() {
        return instance;
    }

    public void addCallback(IWifiDataMonitorCallback callback) {
        getWifiListManager().addCallback(callback);
    }

    public static IWifiListManager getWifiListManager() {
        // Each getter casts the service returned for its id. The cast throws ClassCastException if
        // the service registered under that id is of another type.
        return (IWifiListManager) WifiServiceCenter.getInstance().getService(1);
    }

    public static IWifiCloudInfoManager getCloudInfoManager() {
        return (IWifiCloudInfoManager) WifiServiceCenter.getInstance().getService(2);
    }

    public static IWifiEventManager getEventManager() {
        return (IWifiEventManager) WifiServiceCenter.getInstance().getService(3);
    }

    public static IWifiConnectionManager getConnectionManager() {
        return (IWifiConnectionManager) WifiServiceCenter.getInstance().getService(4);
    }

    /** -1 without the location permission, -3 with location (GPS) off, else 0. */
    public static int getLocationPermissionState() {
        // The permission is checked first, so a missing permission gives -1 even when GPS is also
        // off.
        if (!PermissionUtil.hasLocationPermission(AppContext.getContext())) {
            return -1;
        }
        return PermissionUtil.checkGpsIsOpen(AppContext.getContext()) ? 0 : -3;
    }

    public static List<AccessPoint> getFreeWifiList() {
        List<AccessPoint> free = new ArrayList<>();
        // Builds a new list on each call, keeping the list manager's order. Every access point
        // must have non-null cloud info.
        for (AccessPoint ap : getWifiListManager().fetchAccessPointList(true)) {
            if (ap.getWifiCloudInfo().isFreeWifi()) {
                free.add(ap);
            }
        }
        return free;
    }

    /** rssi on a scale of levels steps: -100 dBm and below is 0, -55 dBm and above is levels - 1. */
    public static int calcSignalLevel(int rssi, int levels) {
        // Integer math truncates, then clamps to 0..levels-1. Example with levels 4: -70 gives
        // 30*3/45 = 2, -85 gives 1, -55 gives 3, and -110 gives -0 and then 0. With levels 1 the
        // result is always 0.
        return Math.max(0, Math.min(levels - 1, (rssi + 100) * (levels - 1) / 45));
    }

    public static TMSDKFreeWifiInfo toTmsdkFreeWifiInfo(AccessPoint ap) {
        if (ap == null) {
            // A null access point yields null rather than an empty info.
            return null;
        }
        TMSDKFreeWifiInfo info = new TMSDKFreeWifiInfo();
        info.a = ap.getSsid();
        info.b = ap.getSecurity();
        // The signal is always scaled to 4 levels, so d is in 0..3.
        info.d = calcSignalLevel(ap.getRssi(), 4);
        // e is 1 for a free network and 0 otherwise.
        info.e = ap.getWifiCloudInfo().isFreeWifi() ? 1 : 0;
        return info;
    }
}
