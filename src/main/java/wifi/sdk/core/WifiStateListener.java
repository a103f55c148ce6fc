/*
 * Paired on and off callbacks for GPS and Wi-Fi, an update that starts and then finishes with a
 * result code and list, and raw scans on their own.
 */
package wifi.sdk.core;

import com.tencent.qqpimsecure.wificore.api.wifilist.AccessPoint;
import com.tencent.wifisdk.TMSDKFreeWifiInfo;

import java.util.List;

/** Wi-Fi, GPS and list update events as the list page takes them. */
public interface WifiStateListener {
    void onGpsEnabled();

    void onGpsDisabled();

    void onWifiEnabled();

    void onWifiDisabled();

    void onUpdateStart();

    void onUpdateFinish(int ret, List<TMSDKFreeWifiInfo> list);

    void onGotScanResult(List<AccessPoint> accessPointList);
}
