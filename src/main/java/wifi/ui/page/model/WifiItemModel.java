/*
 * Copies one access point into display fields at construction; nothing refreshes them later, so a
 * changed RSSI needs a new model.
 */
package wifi.ui.page.model;

import com.tencent.qqpimsecure.wificore.api.wifilist.AccessPoint;

import sdk.wifi.FreeWifiHelper;

/** A network row: signal 0-100, level 0-4, priority 1 for free networks. */
public class WifiItemModel implements WifiListItem {
    public final AccessPoint accessPoint;
    public String ssid;
    public int signal;
    public int level;
    public int priority;
    public int wifiType;

    public WifiItemModel(AccessPoint accessPoint) {
        this.accessPoint = accessPoint;
        ssid = accessPoint.getSsid();
        // Both values come from the same RSSI, split into 101 and 5 buckets. The access point's
        // cloud info must not be null.
        signal = FreeWifiHelper.calcSignalLevel(accessPoint.getRssi(), 101);
        level = FreeWifiHelper.calcSignalLevel(accessPoint.getRssi(), 5);
        priority = accessPoint.getWifiCloudInfo().isFreeWifi() ? 1 : 0;
        wifiType = accessPoint.getWifiCloudInfo().getWifiType();
    }

    public AccessPoint getAccessPoint() {
        return accessPoint;
    }
}
