/*
 * Tests SpeedTestActivity and SpeedTestResultActivity. The ping output comes from the
 * wifiboost.ping property, and ad choices come from StatConfig.properties; clear() removes both.
 * runATest follows one click through ping, download and the opening of the result page. The checks
 * cover delay and average in the extras and labels, a ping with no average, the indicator scale,
 * the ranking thresholds, and the result page's banner and action. resultAvg is public so
 * SpeedTestFragmentTest can use the same check.
 */
package com.evralix.wifiboost.ui.speed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.evralix.wifiboost.Clocks;
import com.evralix.wifiboost.R;
import com.evralix.wifiboost.ui.boost.WifiBoostActivity;
import com.tencent.stat.StatConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.api.AppStrings;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestTest {

    @After
    public void clear() {
        StatConfig.properties.clear();
        System.clearProperty("wifiboost.ping");
    }

    @Test
    public void testsInARowEachPingDownloadAndOpenTheResult() throws Exception {
        Clocks.startStandIns();
        // The avg field 23.456 is expected to come out as a delay of 23.
        System.setProperty("wifiboost.ping", "echo rtt min/avg/max/mdev = 12.345/23.456/34.567/1.234 ms");
        long first = runATest();
        // the second downloads afresh, not the first one's rest
        assertTrue(runATest() > first / 4);
    }

    private long runATest() throws Exception {
        SpeedTestActivity activity = Robolectric.setupActivity(SpeedTestActivity.class);
        Clocks.click(activity.findViewById(R.id.btn_speed_test));
        // The static flag must already be set when the click returns, before any waiting.
        assertTrue(SpeedTestActivity.speedTesting);
        // the result page opens, then the test page finishes (on the test's own thread)
        assertTrue(Clocks.runUntil(20000, activity::isFinishing));

        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpeedTestResultActivity.class.getName(), result.getComponent().getClassName());
        // This matches the ping output set by the caller: 23.456 becomes 23.
        assertEquals(23, result.getIntExtra("EXTRA_DELAY", -1));
        assertTrue(result.getLongExtra("EXTRA_AVG_SPEED", 0) > 0);
        assertEquals("23", activity.mNetworkDelay.getText().toString());
        // the result shows the average that the test page showed
        assertEquals(activity.mSpeedAvg.getText() + "" + activity.mSpeedAvgUnit.getText(), resultAvg(result));
        // The average is returned so the caller can compare two runs in a row.
        return result.getLongExtra("EXTRA_AVG_SPEED", 0);
    }

    @Test
    public void aPingWithoutAnAverageEndsTheTestSoItCanRunAgain() throws Exception {
        Clocks.startStandIns();
        // true prints nothing, so no average can be read from it.
        System.setProperty("wifiboost.ping", "true");
        SpeedTestActivity activity = Robolectric.setupActivity(SpeedTestActivity.class);
        Clocks.click(activity.findViewById(R.id.btn_speed_test));
        assertTrue(Clocks.runUntil(5000, () -> !SpeedTestActivity.speedTesting));
        // With no average the delay label stays "0" and the test ends.
        assertEquals("0", activity.mNetworkDelay.getText().toString());
    }

    /**
     * Builds the result screen from the given intent and returns its average label, as a user
     * would see it.
     */
    public static String resultAvg(Intent result) {
        return Robolectric.buildActivity(SpeedTestResultActivity.class, result).setup().get().mResultAvg.getText().toString();
    }

    @Test
    public void indicatorScalesOneMegabytePerSecondTo100WithoutOverflow() {
        // The scale divides by 10,000: 1,000,000 becomes 100, and 30,000,000 becomes 3000.
        assertEquals(100, SpeedTestActivity.toIndicatorNum(1000000));
        assertEquals(3000, SpeedTestActivity.toIndicatorNum(30000000));
    }

    static SpeedTestResultActivity result(long avgSpeed) {
        Intent intent = new Intent().putExtra("EXTRA_DELAY", 23).putExtra("EXTRA_AVG_SPEED", avgSpeed);
        return Robolectric.buildActivity(SpeedTestResultActivity.class, intent).setup().get();
    }

    @Test
    public void rankingFollowsTheThresholds() {
        // 600000 falls between 200000 (65%) and 999999 (75%) in the table below, and gets the 75%
        // line.
        SpeedTestResultActivity activity = result(600000);
        assertEquals("23ms", activity.mResultDelay.getText().toString());
        assertEquals("您的网速\n领先全国75%的用户", activity.mSpeedSummary.getText().toString());
        // The pairs 1000000/999999 and 20000/19999 mark where the 95%/75% and 5%/1% lines change.
        // 0 gets no ranking line at all.
        long[] speeds = {1000000, 999999, 200000, 100000, 50000, 20000, 19999, 1, 0};
        String[] lines = {"\n领先全国95%的用户", "\n领先全国75%的用户", "\n领先全国65%的用户", "\n领先全国45%的用户",
                "\n领先全国20%的用户", "\n只领先全国5%的用户", "\n只领先全国1%的用户", "\n只领先全国1%的用户", ""};
        for (int i = 0; i < speeds.length; i++) {
            // Setting the field and calling buildSpeedSummary again tests each speed without
            // building a new activity.
            activity.avgSpeed = speeds[i];
            assertEquals("您的网速" + lines[i], activity.buildSpeedSummary());
        }
    }

    @Test
    public void resultShowsItsBannerAndGoesToBoostThroughTheRewardVideo() throws Exception {
        // Each list has one entry of weight 1, so the banner type and video type are fixed.
        StatConfig.properties.put(AppStrings.AdKeys.adBannerKey, "[{\"type\":1,\"weight\":1}]");
        StatConfig.properties.put(AppStrings.AdKeys.adRewardVideoKey, "{\"enable\":true,\"rate\":1.0}");
        StatConfig.properties.put(AppStrings.AdKeys.adwRewardVideoKey, "[{\"type\":3,\"weight\":1}]");
        SpeedTestResultActivity activity = result(600000);
        ShadowLooper.idleMainLooper();
        assertEquals(1, activity.mBannerView.getChildCount());
        android.view.ViewGroup ad = (android.view.ViewGroup) activity.mBannerView.getChildAt(0);
        // Clicking the banner's second child opens a dialog. Clicking the first item in that
        // dialog's content must empty mBannerView.
        ad.getChildAt(1).performClick();
        android.app.Dialog dislike = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        ((android.view.ViewGroup) ((android.view.ViewGroup) dislike.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0).performClick();
        assertEquals(0, activity.mBannerView.getChildCount());

        // The action must start WifiBoostActivity and finish the result page.
        Clocks.click(activity.findViewById(R.id.result_action));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(WifiBoostActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
