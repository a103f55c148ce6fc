/*
 * Receives a feed item's open and click reports by id.
 */
package app.feeds.sdk.feed.event.listener;

public interface ClickListener {
    void reportOpened(String id);

    void reportClicked(String id);
}
