/*
 * Starts a connection as soon as it is created and tracks it on a three-step card and an animated
 * wording line. It registers itself with WifiUpdateManager before asking it to connect, then
 * updates the card from the manager's callbacks, moving that work onto the UI thread. Callbacks
 * for other networks are ignored. The connecting flag decides whether back cancels, and the
 * listener is removed again in onDestroy.
 */
package com.raltara.ui.page;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.raltara.ui.R;
import com.raltara.ui.connectshow.TrinkleWordingView;
import com.raltara.ui.connectshow.widget.ConnectInfoCard;
import com.tencent.qqpimsecure.wificore.api.event.CurrentSessionItem;
import com.tencent.qqpimsecure.wificore.api.wifilist.AccessPoint;
import com.tencent.wifisdk.TMSDKFreeWifiInfo;

import app.sdk.WifiStateListener;
import app.sdk.WifiUpdateManager;
import sdk.wifi.FreeWifiHelper;
import wifi.ui.page.util.WifiInfoUtil;

/**
 * Connects to the network in "click_wifi_name" with the password in "click_wifi_pwd" and shows the
 * steps: connecting, checking the password, getting online. Back while connecting cancels.
 */
public class WiFiConnectActivity extends AppCompatActivity implements WifiStateListener {
    public ConnectInfoCard card;
    public TrinkleWordingView wording;
    public TMSDKFreeWifiInfo wifi;
    /**
     * True from the connect request until success, failure or cancel; back cancels only while it
     * is true.
     */
    public boolean connecting;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.tmps_layout_wifi_connect_page);
        card = findViewById(R.id.connect_info_card);
        wording = findViewById(R.id.connect_wording);
        // The extra is cast directly, so a missing or differently typed extra fails here before
        // any connection starts.
        wifi = (TMSDKFreeWifiInfo) getIntent().getSerializableExtra("click_wifi_name");
        card.setTitle(wifi.a);
        card.setStepTexts(getString(R.string.tmps_connect_step_1), getString(R.string.tmps_connect_step_2),
                getString(R.string.tmps_connect_step_3));
        wording.setText(R.string.tmps_connect_step_1);
        connecting = true;
        // Registering before connectWifi means no start or state event from this attempt arrives
        // while the screen is not yet listening.
        WifiUpdateManager.getInstance().registerEventListener(this);
        WifiUpdateManager.getInstance().connectWifi(accessPoint(), getIntent().getStringExtra("click_wifi_pwd"));
    }

    /** The scanned network with that SSID and security, or one made from the info. */
    private AccessPoint accessPoint() {
        // Prefers an entry from the scan list whose SSID equals wifi.a and whose security equals
        // wifi.b; the first match wins.
        for (AccessPoint ap : FreeWifiHelper.getWifiListManager().fetchAccessPointList(true)) {
            if (ap.getSsid().equals(wifi.a) && ap.getSecurity() == wifi.b) {
                return ap;
            }
        }
        // Without a match, a new AccessPoint is built from the info's own fields.
        return new AccessPoint(wifi.a, wifi.b, 0, wifi.e == 1 ? 1 : 0);
    }

    private void swapWording(int text) {
        // Once the wording view is initialized, the new text goes into pendingText and the exit
        // animation is started instead of replacing the text at once. Before that, the text is set
        // directly.
        if (wording.initialized) {
            wording.pendingText = getString(text);
            wording.exitAnimatorSet.start();
        } else {
            wording.setText(text);
        }
    }

    @Override
    public void onBackPressed() {
        // Only an attempt still in progress is cancelled; after success or failure, back just
        // closes the screen.
        if (connecting) {
            WifiUpdateManager.getInstance().cancelWifi();
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        // Removing this from stateListeners stops later callbacks from reaching a destroyed
        // activity's views.
        WifiUpdateManager.getInstance().stateListeners.remove(this);
        super.onDestroy();
    }

    @Override
    public void onConnectionStart(AccessPoint ap) {
        // Callbacks may come from another thread, so every card change is posted to the UI thread;
        // here the first step goes to state 1.
        runOnUiThread(() -> card.setState(0, 1));
    }

    @Override
    public void onConnectionStateChange(int state, CurrentSessionItem item) {
        runOnUiThread(() -> {
            // Only states 1 and 2 move the card; any other state is ignored. For state 1, step 0
            // becomes 3, step 1 becomes 1 and the step-2 text shows. For state 2, step 1 becomes
            // 3, step 2 becomes 1 and the step-3 text shows.
            if (state == 1 || state == 2) {
                card.setState(state - 1, 3);
                card.setState(state, 1);
                swapWording(state == 1 ? R.string.tmps_connect_step_2 : R.string.tmps_connect_step_3);
            }
        });
    }

    @Override
    public void onConnectionSuccess(CurrentSessionItem item) {
        // The SSID check runs before posting, so events for a different network, or with no access
        // point, change nothing here.
        if (item.mAccessPoint == null || !wifi.a.equals(item.mAccessPoint.getSsid())) {
            return;
        }
        runOnUiThread(() -> {
            connecting = false;
            // Sets all three steps to state 3, whatever state each had.
            for (int step = 0; step < 3; step++) {
                card.setState(step, 3);
            }
            swapWording(R.string.tmps_connect_connected);
        });
    }

    @Override
    public void onConnectionFailed(int errcode, TMSDKFreeWifiInfo info) {
        // A null info is taken as this attempt's failure; a non-null one must match wifi according
        // to WifiInfoUtil.isSameWifi.
        if (info != null && !WifiInfoUtil.isSameWifi(info, wifi)) {
            return;
        }
        runOnUiThread(() -> {
            connecting = false;
            for (int step = 0; step < 3; step++) {
                // Only steps in state 1 switch to state 2; steps already at 3 keep it. Example:
                // failing after state 1 leaves step 0 at 3 and step 1 at 2.
                if (card.stepStates[step] == 1) {
                    card.setState(step, 2);
                }
            }
            // Which failure text shows depends on whether wifi.e is above zero.
            swapWording(wifi.e > 0 ? R.string.tmsdk_wifi_connection_fail : R.string.tmps_wifi_connection_author_failed);
        });
    }

    @Override
    public void onConnectionCancel() {
        // Unlike the other callbacks, this only clears the flag, so the card keeps its last
        // states.
        connecting = false;
    }

    @Override
    public void onGpsDisabled() {
    }

    @Override
    public void onGpsEnabled() {
    }

    @Override
    public void onWifiDisabled() {
    }

    @Override
    public void onWifiEnabled() {
    }
}
