package com.evralix.wifiboost.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.evralix.wifiboost.Clocks;
import com.evralix.wifiboost.R;
import com.evralix.wifiboost.ui.boost.WifiBoostActivity;
import com.evralix.wifiboost.ui.misc.SettingActivity;
import com.evralix.wifiboost.ui.opt.HWOptimizeActivity;
import com.evralix.wifiboost.ui.speed.SpeedTestActivity;
import com.tencent.stat.StatConfig;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiClient;
import app.api.AppStrings;
import wifi.list.WifiTests;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Before
    public void start() throws Exception {
        Clocks.startStandIns();
        // The field is static and lives across tests in one run, so it is reset here and each test
        // starts without an earlier client.
        ApiClient.instance = null;
        // CafeFree is the network that panelFollowsTheConnection later reports as connected.
        WifiTests.startSdk("CafeFree,[ESS],-55");
    }

    @After
    public void clear() {
        // inAuditThereIsNoFeedsTab sets this flag. If it stayed set, every later home() would
        // build two tabs instead of three.
        System.clearProperty("localserver.audit");
        StatConfig.properties.clear();
    }

    static HomeActivity home() throws Exception {
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // The wait is bounded at 2000 and its result is ignored. In audit mode the count never
        // reaches 3, so the wait runs to its bound and the test checks the count itself.
        Clocks.runUntil(2000, () -> home.mHomeTab.getTabCount() == 3);
        return home;
    }

    @Test
    public void launcherShowsItsTabsAndSwitchesFragments() throws Exception {
        // The package manager's launch intent shows that HomeActivity is the launcher entry.
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.evralix.wifiboost");
        assertEquals(HomeActivity.class.getName(), launcher.getComponent().getClassName());
        HomeActivity home = home();
        // In normal mode feeds is the second tab. In audit mode speed takes that place, as
        // inAuditThereIsNoFeedsTab checks.
        assertEquals("tag_tab_feeds", home.mHomeTab.getTabAt(1).getTag());
        assertTrue(home.freeWifiFragment.isVisible());
        home.selectTab(HomeActivity.TAB_SPEED);
        // A condition that is never true makes runUntil advance the full 200, so the fragment
        // switch has settled before visibility is read.
        Clocks.runUntil(200, () -> false);
        assertTrue(home.speedTestFragment.isVisible());
        assertFalse(home.freeWifiFragment.isVisible());
        assertFalse(home.feedsFragment.isVisible());
        home.selectTab(HomeActivity.TAB_FEEDS);
        Clocks.runUntil(200, () -> false);
        assertTrue(home.feedsFragment.isVisible());
    }

    @Test
    public void inAuditThereIsNoFeedsTab() throws Exception {
        // The flag must be set before home(), because the activity chooses its tabs when it is
        // created.
        System.setProperty("localserver.audit", "true");
        HomeActivity home = home();
        assertEquals(2, home.mHomeTab.getTabCount());
        assertEquals("tag_tab_speed", home.mHomeTab.getTabAt(1).getTag());
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() throws Exception {
        HomeActivity home = home();
        home.onBackPressed();
        // The first press only shows the exit toast. The second press, made right away and so
        // inside the window, finishes the activity.
        assertEquals(home.getString(R.string.exit_pop), ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void messageCenterSelectsTheTabItReturns() throws Exception {
        HomeActivity home = home();
        // The click starts SettingActivity for a result. The test then drives that screen itself
        // and feeds its result back by hand.
        Clocks.click(home.findViewById(R.id.wifi_notify_msg));
        Intent center = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(SettingActivity.class.getName(), center.getComponent().getClassName());
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class, center).setup().get();
        setting.findViewById(R.id.setting_open_speed).performClick();
        assertTrue(setting.isFinishing());
        // The settings screen's result code and intent are delivered to home the way
        // onActivityResult would deliver them.
        shadowOf(home).receiveResult(center, shadowOf(setting).getResultCode(), shadowOf(setting).getResultIntent());
        Clocks.runUntil(200, () -> false);
        assertEquals(Activity.RESULT_OK, shadowOf(setting).getResultCode());
        assertEquals("tag_tab_speed", home.mHomeTab.getTabAt(home.mHomeTab.getSelectedTabPosition()).getTag());
        assertTrue(home.speedTestFragment.isVisible());
    }

    @Test
    public void panelShortcutsOpenTheirScreensAndTheBottomButtonPlaysAVideo() throws Exception {
        // The config has one entry of weight 1, so the bottom button has only one choice. That
        // choice must log TT_REWARD_VIDEO_FREEWIFI under the Analytics tag.
        StatConfig.properties.put(AppStrings.AdKeys.adwRewardVideoKey, "[{\"type\":1,\"weight\":1}]");
        HomeActivity home = home();
        int[] shortcuts = {R.id.wifi_func_speedup, R.id.wifi_func_decelerate, R.id.wifi_func_speedtest};
        Class<?>[] screens = {WifiBoostActivity.class, HWOptimizeActivity.class, SpeedTestActivity.class};
        // shortcuts and screens are parallel arrays. Click i must start screens[i], and each
        // started intent is taken in order.
        for (int i = 0; i < shortcuts.length; i++) {
            Clocks.click(home.findViewById(shortcuts[i]));
            assertEquals(screens[i].getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        }
        Clocks.click(home.findViewById(R.id.wifi_ad_bottom));
        Clocks.runUntil(200, () -> false);
        assertTrue(ShadowLog.getLogsForTag("Analytics").stream().anyMatch(log -> log.msg.equals("TT_REWARD_VIDEO_FREEWIFI")));
    }

    @Test
    public void panelFollowsTheConnection() throws Exception {
        HomeActivity home = home();
        // "----" is the label shown before any connection is reported.
        assertEquals("----", home.freeWifiFragment.wifiConnName.getText().toString());
        ConnectivityManager connectivity = (ConnectivityManager) home.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The shadow connectivity service reports a connected wifi network, and systemConnects
        // matches it on the wifi side. The broadcast below then makes the panel read both again.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiTests.systemConnects("CafeFree");
        home.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        Clocks.runUntil(500, () -> false);
        assertEquals("CafeFree", home.freeWifiFragment.wifiConnName.getText().toString());
        assertEquals(home.getString(R.string.wifi_conn_status_yes), home.freeWifiFragment.wifiConnStatus.getText().toString());
    }
}
