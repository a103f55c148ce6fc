/*
 * Checks RemoveConfigManager, which forgets saved Wi-Fi networks queued for removal, under two
 * settings of cloud command 1577 cached in the conch_cache preferences. With the default setting a
 * check removes nothing. Once the cached command is "30,1", a check forgets the queued network
 * that is not connected and keeps the active one and its entry. Afterwards one network info record
 * exists.
 */
package app.sdk.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.content.Context;
import android.net.wifi.WifiConfiguration;

import com.evralix.wifiboost.Clocks;
import com.tencent.qqpimsecure.wificore.api.connect.WifiConfig;
import com.tencent.qqpimsecure.wificore.common.WifiUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import wifi.list.WifiTests;

@RunWith(RobolectricTestRunner.class)
public class RemoveConfigManagerTest {

    /**
     * Saved networks keep their SSID in quotes, so quotes are stripped before comparing.
     */
    static boolean configured(String ssid) {
        List<WifiConfiguration> configs = WifiTests.wifiManager().getConfiguredNetworks();
        for (WifiConfiguration conf : configs) {
            if (ssid.equals(WifiUtil.removeDoubleQuotes(conf.SSID))) return true;
        }
        return false;
    }

    static void configure(String ssid) {
        // The same security value 2 is passed to addRemoveConfigEntry and genWifiHashCode below,
        // which key the queued entries by SSID and that value.
        WifiConfig config = WifiUtil.createWiFiConfig(ssid, 2, 0, 0);
        config.addPsk("secret", true, 0, 0);
        WifiTests.wifiManager().addNetwork(WifiUtil.toWifiConfiguration(config));
    }

    @Test
    public void forgetsQueuedNetworksButTheActiveOneOnlyWhenTheCloudCommandSaysSo() throws Exception {
        WifiTests.startSdk("Old,[WPA2-PSK-CCMP][ESS],-60", "Active,[WPA2-PSK-CCMP][ESS],-50");
        RemoveConfigManager manager = RemoveConfigManager.getInstance();
        configure("Old");
        configure("Active");
        WifiTests.systemConnects("Active");
        manager.addRemoveConfigEntry("Old", 2);
        manager.addRemoveConfigEntry("Active", 2);

        // command 1577 by default: auto-remove after 30 minutes, nothing forgotten on disconnect
        manager.updateAutoRemoveTime();
        manager.checkAndRemoveConfig(true, false);
        // Waits half a second so that a removal done asynchronously would have happened before Old
        // is checked.
        Clocks.runUntil(500, () -> false);
        assertEquals(true, configured("Old"));

        // the cached command says: forget on disconnect
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("conch_cache", Context.MODE_PRIVATE)
                .edit().putString("cmd_1577", "30,1").commit();
        manager.updateAutoRemoveTime();
        manager.checkAndRemoveConfig(true, false);
        // Polls until the Old entry is gone; the outcome is asserted below, not through this
        // return value.
        Clocks.runUntil(2000, () -> manager.getRemoveConfig(WifiUtil.genWifiHashCode("Old", 2)) == null);
        assertEquals(false, configured("Old"));
        assertEquals(true, configured("Active"));
        assertNull(manager.getRemoveConfig(WifiUtil.genWifiHashCode("Old", 2)));
        assertNotNull(manager.getRemoveConfig(WifiUtil.genWifiHashCode("Active", 2)));
        assertEquals(1, NetworkInfoRecordDao.getInstance().getRecords().size());
    }
}
