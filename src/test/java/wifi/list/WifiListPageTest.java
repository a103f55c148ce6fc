/*
 * Robolectric tests of the Wi-Fi list screen from scan to connection. WifiTests seeds scan results
 * and plays the system's broadcasts, and listPage opens WifiSDKUIActivity and waits for
 * contentType 6. The tests tap rows to launch WiFiConnectActivity, then check the configured
 * network, the connection steps and the status shown on the list page.
 */
package wifi.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.wifi.WifiConfiguration;
import android.widget.TextView;

import com.evralix.wifiboost.Clocks;
import com.raltara.ui.R;
import com.raltara.ui.WifiSDKUIActivity;
import com.raltara.ui.connectshow.widget.WiFiShowLoadingView;
import com.raltara.ui.page.WiFiConnectActivity;
import com.raltara.ui.view.WifiMainView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;

import app.sdk.WifiUpdateManager;

import wifi.ui.page.view.WifiConnectDialog;
import wifi.ui.page.view.WifiPageView;

@RunWith(RobolectricTestRunner.class)
public class WifiListPageTest {

    static WifiSDKUIActivity listPage() throws Exception {
        WifiSDKUIActivity activity = Robolectric.setupActivity(WifiSDKUIActivity.class);
        WifiPageView page = ((WifiMainView) activity.findViewById(R.id.tmsdk_wifi_main_view)).pageView;
        assertTrue(Clocks.runUntil(5000, () -> page.contentType == 6));
        return activity;
    }

    static String rowText(WifiPageView page, int i) {
        return ((TextView) page.rows.getChildAt(i)).getText().toString();
    }

    @Test
    public void listsTheScanAndConnectsAnOpenNetwork() throws Exception {
        // Each string is ssid,capabilities,level as WifiTests.startSdk parses it; the last one has
        // an empty SSID.
        WifiTests.startSdk("Home,[WPA2-PSK-CCMP][ESS],-70", "CafeFree,[ESS],-60", "Home,[WPA2-PSK-CCMP][ESS],-50", ",[ESS],-40");
        WifiSDKUIActivity activity = listPage();
        WifiPageView page = ((WifiMainView) activity.findViewById(R.id.tmsdk_wifi_main_view)).pageView;
        // free networks first, one row per SSID, nameless ones dropped
        assertEquals(2, page.rows.getChildCount());
        assertTrue(rowText(page, 0).startsWith("CafeFree"));
        assertTrue(rowText(page, 1).startsWith("Home"));

        // Tapping the open network starts WiFiConnectActivity directly, with no password dialog,
        // unlike the secured case below.
        page.rows.getChildAt(0).performClick();
        Intent connect = shadowOf(activity).getNextStartedActivity();
        assertEquals(WiFiConnectActivity.class.getName(), connect.getComponent().getClassName());
        // Robolectric only records started intents, so the test builds WiFiConnectActivity from
        // the recorded one itself.
        WiFiConnectActivity connecting = Robolectric.buildActivity(WiFiConnectActivity.class, connect).setup().get();
        List<WifiConfiguration> configs = WifiTests.wifiManager().getConfiguredNetworks();
        // Android keeps a configured SSID in double quotes, so CafeFree appears as "CafeFree".
        assertEquals("\"CafeFree\"", configs.get(0).SSID);

        WifiTests.systemConnects("CafeFree");
        // Once the system reports the join, the connection card's third step must be in state 3
        // and the list page must reach connectionType 11.
        assertEquals(3, connecting.card.stepStates[2]);
        assertTrue(Clocks.runUntil(3000, () -> page.connectionType == 11));
        assertEquals("Connected to CafeFree", page.connectionView.getText().toString());

        // a new intent puts a new list view in place of the old one
        int listeners = WifiUpdateManager.getInstance().updateListeners.size();
        // The listener count must stay the same and include the new view's bridge, which means the
        // old view's listener is removed as the new one is added.
        activity.onNewIntent(new Intent());
        assertEquals(listeners, WifiUpdateManager.getInstance().updateListeners.size());
        assertTrue(WifiUpdateManager.getInstance().updateListeners.contains(activity.mainView.bridge));
    }

    @Test
    public void aWrongPasswordShowsTheFailure() throws Exception {
        WifiTests.startSdk("Home,[WPA2-PSK-CCMP][ESS],-50");
        WifiSDKUIActivity activity = listPage();
        WifiPageView page = ((WifiMainView) activity.findViewById(R.id.tmsdk_wifi_main_view)).pageView;
        page.rows.getChildAt(0).performClick();
        WifiConnectDialog dialog = (WifiConnectDialog) ShadowDialog.getLatestDialog();
        dialog.password.setText("wrong-password");
        ((android.view.ViewGroup) dialog.password.getParent()).getChildAt(1).performClick();
        Intent connect = shadowOf(activity).getNextStartedActivity();
        assertEquals("wrong-password", connect.getStringExtra("click_wifi_pwd"));
        WiFiConnectActivity connecting = Robolectric.buildActivity(WiFiConnectActivity.class, connect).setup().get();
        assertEquals("\"wrong-password\"", WifiTests.wifiManager().getConfiguredNetworks().get(0).preSharedKey);

        WifiTests.systemRejectsPassword();
        // The rejected password must leave the first step in state 2, show Wrong password, and
        // bring the list page to connectionType 12.
        assertEquals(2, connecting.card.stepStates[0]);
        assertEquals("Wrong password", connecting.wording.getText().toString());
        assertTrue(Clocks.runUntil(3000, () -> page.connectionType == 12));
    }

    @Test
    public void aStepFinishedAtOnceEndsOnTheTick() {
        WiFiShowLoadingView step = new WiFiShowLoadingView(RuntimeEnvironment.getApplication());
        Robolectric.setupActivity(android.app.Activity.class).setContentView(step);
        // showFinish right after startLoading must still end the step: after one second of
        // main-looper time, the loading animation is cleared and the finish image is fully opaque.
        step.startLoading();
        step.showFinish();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertNull(step.loadingImage.getAnimation());
        assertEquals(1f, step.finishImage.getAlpha(), 0f);
    }
}
