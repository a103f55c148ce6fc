/*
 * Callbacks for wifi scanning: scan start, scan results with the wifi state, and list changes
 * whose list is annotated non-null.
 */
package app.sdk;

import androidx.annotation.NonNull;

import com.tencent.qqpimsecure.wificore.api.wifilist.AccessPoint;

import java.util.List;

public interface WifiScanListener {

    void onScanResult(int wifiState, List<AccessPoint> wifiPoints);

    void onWifiListChanged(@NonNull List<AccessPoint> wifiPoints);

    void onScanStarted();
}
