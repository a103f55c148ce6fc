/*
 * Turns registry events for one feed id into GoldReportManager reports. getInstance keeps one
 * reporter per id in a static map, guarded by a class lock, and start registers it with
 * ReportRegistry as report, state and click listener. Click events and onEvent type 1 report state
 * 8, and reportOpened reports 16. onStateUpdate reports 2 and/or 4, keyed by the item's url, and
 * the manager ignores any of these unless the key was recorded first.
 */
package app.feeds.gold.report;

import android.text.TextUtils;

import app.feeds.sdk.feed.data.report.ReportItem;
import app.feeds.sdk.feed.event.ReportRegistry;
import app.feeds.sdk.feed.event.listener.ClickListener;
import app.feeds.sdk.feed.event.listener.ReportListener;
import app.feeds.sdk.feed.event.listener.StateListener;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class GoldReporter implements ReportListener, StateListener, ClickListener {
    public static Map<Integer, GoldReporter> reporters = new HashMap<>();
    public AtomicBoolean started = new AtomicBoolean(false);
    public int feedId;

    /**
     * Creates the reporter for an id on first request. The class lock makes concurrent callers for
     * the same id get the same object.
     */
    public static GoldReporter getInstance(final int id) {
        synchronized (GoldReporter.class) {
            GoldReporter reporter = reporters.get(id);
            if (reporter == null) {
                reporter = new GoldReporter(id);
                reporters.put(id, reporter);
            }

            return reporter;
        }
    }

    public GoldReporter(final int feedId) {
        this.feedId = feedId;
    }

    public void reportOpened(final String id) {
        GoldReportManager.getInstance().reportLaunched(feedId, id);
    }

    @Override
    public void onEvent(int type, String id) {
        // Only type 1 is acted on; every other event type is dropped.
        if (type == 1) {
            GoldReportManager.getInstance().reportPaused(feedId, id);
        }
    }

    @Override
    public void onStateUpdate(ReportItem item, boolean downloaded) {
        // The url is used as the key, so an item with no url cannot be matched to a recorded entry
        // and is skipped.
        if (item == null || TextUtils.isEmpty(item.url)) {
            return;
        }

        String key = item.url;
        // Type 5 counts as installed. An item that is both downloaded and type 5 sends both
        // reports, downloaded first.
        boolean installed = item.type == 5;
        if (!downloaded && !installed) {
            return;
        }

        if (downloaded) {
            GoldReportManager.getInstance().reportDownloaded(feedId, key);
        }

        if (installed) {
            GoldReportManager.getInstance().reportInstalled(feedId, key);
        }
    }

    public void reportClicked(final String id) {
        GoldReportManager.getInstance().reportPaused(feedId, id);
    }

    public void start() {
        // Registration happens only on the first call, so this reporter is not added to the
        // registry again on each record.
        if (started.get()) {
            return;
        }

        started.set(true);

        ReportRegistry.get().addReportListener(this);
        ReportRegistry.get().addStateListener(this);
        ReportRegistry.get().addClickListener(this);
    }
}
