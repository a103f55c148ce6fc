/*
 * Tests SpeedTestFragment inside a bare AppCompatActivity. The ping output comes from the
 * wifiboost.ping system property, which clear() removes after each test. One test follows a full
 * run to the result page and checks that delay and average match on both screens. The other checks
 * that a ping with no average, or removing the tab during the download, leaves the static
 * speedTestRunning flag false.
 */
package com.evralix.wifiboost.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.evralix.wifiboost.Clocks;
import com.evralix.wifiboost.R;
import com.evralix.wifiboost.ui.speed.SpeedTestResultActivity;
import com.evralix.wifiboost.ui.speed.SpeedTestTest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SpeedTestFragmentTest {

    @After
    public void clear() {
        System.clearProperty("wifiboost.ping");
    }

    static SpeedTestFragment tab(AppCompatActivity host) {
        SpeedTestFragment tab = new SpeedTestFragment();
        // commitNow attaches the fragment synchronously, so its views exist as soon as tab()
        // returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    @Test
    public void theTabRunsATestAndOpensTheResult() throws Exception {
        Clocks.startStandIns();
        // The avg field of this output, 41.4, is expected to appear as a delay of 41 in both the
        // extra and the label.
        System.setProperty("wifiboost.ping", "echo rtt min/avg/max/mdev = 10.1/41.4/30.2/4.1 ms");
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        SpeedTestFragment tab = tab(host);
        // Text appearing on mFoxWallView is taken as the sign that the tab has finished setting
        // up.
        assertTrue(Clocks.runUntil(2000, () -> tab.mFoxWallView.getText().length() > 0));

        Clocks.click(host.findViewById(R.id.menu_top_freewifi));
        // The bound is large because the download phase runs before the result page is started.
        assertTrue(Clocks.runUntil(20000, () -> shadowOf(host).peekNextStartedActivity() != null));
        Intent result = shadowOf(host).getNextStartedActivity();
        assertEquals(SpeedTestResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(41, result.getIntExtra("EXTRA_DELAY", -1));
        assertTrue(result.getLongExtra("EXTRA_AVG_SPEED", 0) > 0);
        assertEquals("41", tab.mNetworkDelay.getText().toString());
        // resultAvg opens the result screen from the same intent. Its average must match the
        // fragment's number followed by its unit.
        assertEquals(tab.mSpeedAvg.getText() + "" + tab.mSpeedAvgUnit.getText(), SpeedTestTest.resultAvg(result));
    }

    @Test
    public void aFailedPingOrALeftTabEndsTheTest() throws Exception {
        Clocks.startStandIns();
        // The true command prints nothing, so there is no average to parse. The run must still end
        // with the delay progress hidden.
        System.setProperty("wifiboost.ping", "true");
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        SpeedTestFragment tab = tab(host);
        Clocks.click(host.findViewById(R.id.menu_top_freewifi));
        assertTrue(Clocks.runUntil(5000, () -> !SpeedTestFragment.speedTestRunning));
        assertEquals(View.GONE, tab.delayProgress.getVisibility());

        // left while downloading: the download stops with the view, and the next tab can test
        System.setProperty("wifiboost.ping", "echo rtt min/avg/max/mdev = 10.1/41.4/30.2/4.1 ms");
        Clocks.click(host.findViewById(R.id.menu_top_freewifi));
        // Waiting until the instant speed leaves "0" makes sure the download is under way before
        // the tab is removed.
        assertTrue(Clocks.runUntil(5000, () -> !"0".equals(tab.mSpeedInstant.getText().toString())));
        host.getSupportFragmentManager().beginTransaction().remove(tab).commitNow();
        Clocks.runUntil(1000, () -> false);
        // The flag is static and shared by all instances, so it must be false for a later tab to
        // start a test.
        assertFalse(SpeedTestFragment.speedTestRunning);
    }
}
