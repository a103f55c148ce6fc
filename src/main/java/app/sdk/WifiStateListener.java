/*
 * Defines the callbacks for Wi-Fi and GPS being switched on and off, and for each step of a
 * connection attempt: start, state changes, then success, failure or cancel.
 */
package app.sdk;

import com.tencent.qqpimsecure.wificore.api.event.CurrentSessionItem;
import com.tencent.qqpimsecure.wificore.api.wifilist.AccessPoint;
import com.tencent.wifisdk.TMSDKFreeWifiInfo;

/** Wi-Fi, GPS and connection events from WifiUpdateManager. */
public interface WifiStateListener {
    void onConnectionCancel();

    void onConnectionFailed(int errcode, TMSDKFreeWifiInfo info);

    /**
     * Called with the access point that a connection attempt begins on.
     */
    void onConnectionStart(AccessPoint ap);

    /** state: 1 authenticating, 2 obtaining an address, 0 other. */
    void onConnectionStateChange(int state, CurrentSessionItem item);

    void onConnectionSuccess(CurrentSessionItem item);

    void onGpsDisabled();

    void onGpsEnabled();

    void onWifiDisabled();

    void onWifiEnabled();
}
