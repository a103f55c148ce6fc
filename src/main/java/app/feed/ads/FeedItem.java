/*
 * Holds one feed entry for display. Channel and type are fixed at construction; every other field
 * is public and filled in afterwards. The title and source layouts are StaticLayouts like those
 * TextLayoutFactory builds for a TextKey, and subItems nests further FeedItems.
 */
package app.feed.ads;

import android.text.StaticLayout;

import java.util.List;

import app.feed.sdk.module.list.data.ad.FeedAdInfo;

/** A feed list item, ready to show: its type, texts laid out, images and what it links to. */
public class FeedItem {
    public final int channelId;
    public final FeedItemType type;
    public StaticLayout titleLayout;
    public StaticLayout sourceLayout;
    public TextLayoutFactory.TextKey titleStyle;
    public TextLayoutFactory.TextKey sourceStyle;
    public FeedAdInfo adInfo;
    public List<String> imageUrls;
    /**
     * May be null; nothing here creates the list.
     */
    public List<FeedItem> subItems;
    public String url;
    public String videoId;
    public String reportInfo;
    public long requestTime;
    public String id;
    public long duration;
    public String durationText;
    public String title;
    public String source;
    public String publishInfo;
    public boolean filtered;
    public int displayMode;
    public int sourceType;
    public String authorInfo;
    public String tagInfo;
    public int popularity;
    public String extraInfo;
    public int contentType;
    public String badgeTextColor;
    public String badgeBgColor;
    public String badgeText;

    public FeedItem(int channelId, FeedItemType type) {
        this.channelId = channelId;
        this.type = type;
    }
}
