/*
 * Checks two gold feed behaviours under Robolectric. First, download-state reports for a recorded
 * URL reach GoldStats once per state. Second, the renderer's cache keeps each cached text tied to
 * the gold string and amount it was asked for. Each test uses its own integer key (7 and 3) for
 * the reporter, stats and controller.
 */
package app.feeds.gold;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.evralix.wifiboost.Clocks;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.feeds.gold.report.GoldReportManager;
import app.feeds.gold.report.GoldReporter;
import app.feeds.gold.ui.GoldFeedController;
import app.feeds.gold.ui.GoldTextRenderer;
import app.feeds.sdk.feed.data.report.ReportItem;
import app.feeds.sdk.feed.download.GoldStats;

@RunWith(RobolectricTestRunner.class)
public class GoldFeedsTest {

    @Test
    public void aRecordedDownloadIsAppliedOncePerState() throws Exception {
        // Three statuses are expected from the five calls below, so the repeated install update
        // and the download of a URL never recorded must add none.
        GoldReportManager.getInstance().addRecord(7, "http://apps/a.apk");
        ReportItem installed = new ReportItem();
        installed.url = "http://apps/a.apk";
        installed.type = 5;
        GoldReporter.getInstance(7).onStateUpdate(installed, true);
        GoldReporter.getInstance(7).onStateUpdate(installed, true);
        GoldReporter.getInstance(7).reportOpened("http://apps/a.apk");
        GoldReportManager.getInstance().reportDownloaded(7, "http://apps/unrecorded.apk");
        // Reports arrive asynchronously, so the test polls until three statuses are present.
        assertTrue(Clocks.runUntil(3000, () -> GoldStats.get(7).statuses.size() == 3));
        // Keeps the looper running another 300 ms so that a late duplicate status would show up
        // before the exact list is compared.
        Clocks.runUntil(300, () -> false);
        assertEquals("[0, 1, 3]", GoldStats.get(7).statuses.toString());
    }

    @Test
    public void eachGoldTextFollowsTheGoldItWasAskedFor() {
        Context context = RuntimeEnvironment.getApplication();
        List<String> states = new ArrayList<>();
        GoldFeedController controller = GoldFeedController.getInstance(3);
        // Adding a listener calls it back at once with the current state, hence the single entry
        // before anything else happens.
        controller.addListener((current, showIcon, animated) -> states.add(current + " " + showIcon + " " + animated));
        assertEquals("[0 true false]", states.toString());
        String download = controller.getText(0);
        String install = controller.getText(1);
        assertEquals("Download to earn 30 \t\t", GoldTextRenderer.getCachedText(context, download, 30).getText().toString());
        // Cache entries for the install text at 30 and the download text at 40 are made in
        // between, so the last check shows a cached body is not taken from another text or amount.
        GoldTextRenderer.getCachedBody(context, install, 30);
        GoldTextRenderer.getCachedText(context, download, 40);
        assertEquals("Install to earn 40 \t\t", GoldTextRenderer.getCachedBody(context, install, 40).getText().toString());
    }
}
