/*
 * Registers one receiver for Wi-Fi state and connectivity broadcasts on the SDK's app context.
 */
package sdk.wifi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;

import app.base.core.bus.RxBus;
import app.base.core.net.WifiConnectedEvent;
import app.sdk.TmsdkManager;

/**
 * Hands the system's network broadcasts to the SDK as internal messages (1034 Wi-Fi state, 1013
 * connectivity) and tells the app of connectivity changes (WifiConnectedEvent).
 */
public class ReceiverUtil {
    public static void registerNetworkReceivers() {
        IntentFilter filter = new IntentFilter();
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // The receiver is never unregistered here. Each call adds another receiver, and each
        // receiver forwards every broadcast again.
        TmsdkManager.getAppContext().registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                boolean wifiState = WifiManager.WIFI_STATE_CHANGED_ACTION.equals(intent.getAction());
                // Any broadcast other than a Wi-Fi state change is taken as connectivity, since
                // the filter admits only those two actions.
                TmsdkManager.getMessageService().sendInternalMsg(wifiState ? 1034 : 1013, intent);
                if (!wifiState) {
                    // Posted on every connectivity broadcast, whether a network came up or went
                    // down.
                    RxBus.getDefault().post(new WifiConnectedEvent());
                }
            }
        }, filter);
    }
}
