/*
 * Receives a download report item together with whether it counts as downloaded.
 */
package app.feeds.sdk.feed.event.listener;

import app.feeds.sdk.feed.data.report.ReportItem;

public interface StateListener {
    void onStateUpdate(ReportItem item, boolean downloaded);
}
