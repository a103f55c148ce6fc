/*
 * Each callback except cancellation carries the network concerned; connection state and error
 * codes arrive as plain ints.
 */
package wifi.sdk.core;

import com.tencent.wifisdk.TMSDKFreeWifiInfo;

/** Connection events as the list page takes them. */
public interface WifiConnectionListener {
    void onConnectionStateChanged(int state, TMSDKFreeWifiInfo freeWifiInfo);

    void onConnectionStart(TMSDKFreeWifiInfo freeWifiInfo);

    void onConnectionSuccess(TMSDKFreeWifiInfo freeWifiInfo);

    void onConnectionCanceled();

    void onConnectionFailed(int errCode, TMSDKFreeWifiInfo freeWifiInfo);
}
