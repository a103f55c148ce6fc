/*
 * Carries one feed ad's display content, destinations and tracking data between the parts of the
 * feed.
 */
package app.feed.sdk.module.list.data.ad;

import java.util.List;

/** An ad of the feed: what it shows and where it leads. */
public class FeedAdInfo {
    public final int channel;
    public final long requestTime;
    public final String title;
    public List<String> imageUrls;
    public String landingUrl;
    public String videoUrl;
    public String appId;
    public String appName;
    public String reportInfo;
    public String appUrl;
    public String detailUrl;
    public String iconUrl;
    public String downloadUrl;
    public String deepLink;
    public String buttonText;
    public int actionType;
    public String trackingUrl;
    public int status;

    /**
     * Channel, request time and title are fixed at creation. Every other field is set afterwards
     * and stays null or zero until then.
     */
    public FeedAdInfo(int channel, long requestTime, String title) {
        this.channel = channel;
        this.requestTime = requestTime;
        this.title = title;
    }
}
