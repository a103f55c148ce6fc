/*
 * Robolectric tests of the rules beneath the Wi-Fi page: WifiListHandler's duplicate removal and
 * sort, the state WifiListPresenter shows for each update result and connection event, and the
 * codes WifiUpdateManager's connection callback hands to registered WifiStateListeners. Tests that
 * need the SDK call WifiTests.startSdk first so its statics start fresh.
 */
package wifi.list;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;

import com.tencent.qqpimsecure.wificore.api.connect.ConnectResult;
import com.tencent.qqpimsecure.wificore.api.event.CurrentSessionItem;
import com.tencent.qqpimsecure.wificore.api.wifilist.AccessPoint;
import com.tencent.wifisdk.TMSDKFreeWifiInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import app.sdk.WifiStateListener;
import app.sdk.WifiUpdateManager;
import wifi.ui.page.model.WifiItemModel;
import wifi.ui.page.view.WifiPageView;

@RunWith(RobolectricTestRunner.class)
public class WifiRulesTest {

    @Test
    public void listKeepsOneRowPerSsidAndPutsFreeNetworksFirstByScore() {
        WifiListHandler handler = new WifiListHandler(android.os.Looper.getMainLooper(), null);
        LinkedList<WifiItemModel> list = new LinkedList<>();
        list.add(new WifiItemModel(new AccessPoint("Home", 2, -80, 0)));
        list.add(new WifiItemModel(new AccessPoint("Home", 2, -40, 0)));
        // The nameless access point is the strongest in the list but must not survive: 45 entries
        // minus it and one of the two Home rows leaves 43.
        list.add(new WifiItemModel(new AccessPoint("", 0, -30, 1)));
        list.add(new WifiItemModel(new AccessPoint("Office", 2, -45, 0)));
        list.add(new WifiItemModel(new AccessPoint("Cafe", 0, -85, 1)));
        // many equal scores: the order must still be a valid one
        for (int i = 0; i < 40; i++) {
            list.add(new WifiItemModel(new AccessPoint("Same" + i, 2, -90, 0)));
        }
        // The Home row that survives is the first one added, at -80, not the stronger one at -40.
        handler.removeDuplicateSsid(list);
        handler.sortWifiList(list);
        assertEquals(43, list.size());
        // Cafe leads although it is the weakest named network at -85. Like the nameless entry, it
        // is built with 0 and 1 where the others have 2 and 0, which is the free kind the test
        // name puts first. Office at -45 then comes ahead of Home at -80.
        assertEquals("Cafe", list.get(0).ssid);
        assertEquals("Office", list.get(1).ssid);
        assertEquals("Home", list.get(2).ssid);
        assertEquals(-80, list.get(2).getAccessPoint().getRssi());
    }

    @Test
    public void presenterShowsTheStateItIsTold() {
        WifiTests.startSdk();
        Activity activity = Robolectric.setupActivity(Activity.class);
        WifiPageView page = new WifiPageView(activity, null);
        WifiListPresenter presenter = new WifiListPresenter(page, 2, 1, activity);
        // Each pair is an update result and the contentType it must produce: -3 gives 2, -2 gives
        // 3 and -4 gives 5.
        int[][] cases = {{-3, 2}, {-2, 3}, {-4, 5}};
        for (int[] c : cases) {
            presenter.onUpdateFinish(c[0], null);
            ShadowLooper.idleMainLooper();
            assertEquals(c[1], page.contentType);
        }
        // The first -1 leads to a fine-location permission request; the second, after the main
        // looper is idled, shows contentType 1.
        presenter.onUpdateFinish(-1, null);
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        presenter.onUpdateFinish(-1, null);
        ShadowLooper.idleMainLooper();
        assertEquals(1, page.contentType);

        presenter.onConnectionStart(new TMSDKFreeWifiInfo());
        ShadowLooper.idleMainLooper();
        assertEquals(10, page.connectionType);
        // Turning Wi-Fi off changes both states of the page at once: contentType 3 and
        // connectionType 13.
        presenter.onWifiDisabled();
        ShadowLooper.idleMainLooper();
        assertEquals(3, page.contentType);
        assertEquals(13, page.connectionType);
    }

    @Test
    public void connectionEndsMapToTheirCodes() {
        WifiTests.startSdk();
        List<Integer> codes = new ArrayList<>();
        WifiUpdateManager manager = WifiUpdateManager.getInstance();
        manager.registerEventListener(new WifiStateListener() {
            public void onConnectionCancel() { codes.add(0); }
            public void onConnectionFailed(int errcode, TMSDKFreeWifiInfo info) { codes.add(errcode); }
            public void onConnectionStart(AccessPoint ap) { }
            public void onConnectionStateChange(int state, CurrentSessionItem item) { }
            public void onConnectionSuccess(CurrentSessionItem item) { codes.add(1); }
            public void onGpsDisabled() { }
            public void onGpsEnabled() { }
            public void onWifiDisabled() { }
            public void onWifiEnabled() { }
        });
        AccessPoint ap = new AccessPoint("Home", 2, -50, 0);
        // TIMEOUT reaches onConnectionFailed as -2, STOP with DISABLED_AUTH_FAILURE as -5 and STOP
        // with no reason as -999, while CANCEL goes to onConnectionCancel, recorded here as 0.
        manager.connectionCallback.onFinish(ap, new ConnectResult(ConnectResult.FinalState.TIMEOUT, ConnectResult.StopReason.NONE));
        manager.connectionCallback.onFinish(ap, new ConnectResult(ConnectResult.FinalState.STOP, ConnectResult.StopReason.DISABLED_AUTH_FAILURE));
        manager.connectionCallback.onFinish(ap, new ConnectResult(ConnectResult.FinalState.STOP, ConnectResult.StopReason.NONE));
        manager.connectionCallback.onFinish(ap, new ConnectResult(ConnectResult.FinalState.CANCEL, ConnectResult.StopReason.NONE));
        manager.connectionCallback.onFinish(ap, new ConnectResult(ConnectResult.FinalState.SUCCESS, ConnectResult.StopReason.NONE));
        assertEquals(java.util.Arrays.asList(-2, -5, -999, 0), codes);
        // registerEventListener must have added an entry to stateListeners.
        assertTrue(manager.stateListeners.size() > 0);
    }
}
