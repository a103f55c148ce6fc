/*
 * A plain holder of one feed entry's fields with no logic. A non-null adInfo is what marks the
 * entry as an ad.
 */
package sdk.shared.core.feeds.data.model;

import java.util.List;

import app.feed.sdk.module.list.data.ad.FeedAdInfo;

/** A video item of the feed: its content, author and source; adInfo is set for an ad. */
public class FeedItem {
    public FeedAdInfo adInfo;
    public int sceneId;
    public String contentId;
    public int contentType;
    public String title;
    public String label;
    public List<String> imageUrls;
    public String authorIconUrl;
    public String authorName;
    public String videoUrl;
    public String vid;
    public long duration;
}
