/*
 * Receives a feed report event as a type code and an id.
 */
package app.feeds.sdk.feed.event.listener;

public interface ReportListener {
    void onEvent(int type, String id);
}
