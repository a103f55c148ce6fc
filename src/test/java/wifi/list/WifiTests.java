/*
 * Sets up the platform side through Robolectric shadows. startSdk clears the TmsdkManager and
 * WifiUpdateManager statics before init, grants fine location, enables the GPS provider and
 * installs the scan results. systemConnects and systemRejectsPassword send the matching broadcasts
 * and idle the main looper, so receivers have run by the time they return.
 */
package wifi.list;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowScanResult;
import org.robolectric.shadows.ShadowWifiInfo;

import java.util.ArrayList;
import java.util.List;

import app.sdk.TmsdkManager;
import app.sdk.WifiUpdateManager;

/** The system's side of the Wi-Fi tests: scan results, permissions and the broadcasts a device sends. */
public class WifiTests {

    /** Starts the SDK layer afresh for this test's application (Robolectric keeps statics between tests). */
    public static Application startSdk(String... networks) {
        Application app = RuntimeEnvironment.getApplication();
        TmsdkManager.inited = false;
        WifiUpdateManager.instance = null;
        TmsdkManager.init(app);
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        List<ScanResult> results = new ArrayList<>();
        for (String network : networks) {
            // Each entry is ssid,capabilities,level; split keeps a leading empty field, so
            // ",[ESS],-40" yields an empty SSID, while an SSID containing a comma would shift the
            // fields.
            String[] parts = network.split(",");
            // The BSSID's last digit is the result's index, so the first three get ...:00, ...:01
            // and ...:02, and from the eleventh on it gains a third digit; every result gets
            // frequency 2412.
            results.add(ShadowScanResult.newInstance(parts[0], "00:00:00:00:00:0" + results.size(), parts[1], Integer.parseInt(parts[2]), 2412));
        }
        shadowOf(wifiManager()).setScanResults(results);
        return app;
    }

    public static WifiManager wifiManager() {
        return (WifiManager) RuntimeEnvironment.getApplication().getSystemService(Context.WIFI_SERVICE);
    }

    /** What a device does once it has joined a network. */
    public static void systemConnects(String ssid) {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid);
        shadowOf(info).setNetworkId(7);
        shadowOf(wifiManager()).setConnectionInfo(info);
        // The broadcast carries a CONNECTED Wi-Fi NetworkInfo and is sent after the connection
        // info is set, so receivers that read it see the new SSID.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.NETWORK_STATE_CHANGED_ACTION).putExtra(WifiManager.EXTRA_NETWORK_INFO,
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED)));
        ShadowLooper.idleMainLooper();
    }

    /** What a device sends when the password is wrong. */
    public static void systemRejectsPassword() {
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(WifiManager.SUPPLICANT_STATE_CHANGED_ACTION)
                .putExtra(WifiManager.EXTRA_SUPPLICANT_ERROR, WifiManager.ERROR_AUTHENTICATING));
        ShadowLooper.idleMainLooper();
    }
}
