package proto.feed;

import f.p.b.b.b_2;
import f.p.b.b.d_2;
import f.p.b.b.e_2;
import f.p.b.b.f_2;

/** An ad entry's payload. */
public final class AdData extends f_2 {
    public FeedItemData item = null;
    public int style = 0;
    public String buttonText = "";
    public String videoUrl = "";
    public int status = 0;
    public String landingUrl = "";
    public String appId = "";
    public String appName = "";
    public String iconUrl = "";
    public String downloadUrl = "";
    public String deepLink = "";
    public int actionType = 0;
    public String trackingUrl = "";
    public ImageSize imageSize = null;

    @Override
    @SuppressWarnings("unchecked")
    public void d(d_2 in) {
        item = (FeedItemData) in.h(new FeedItemData(), 0, false);
        style = in.e(style, 1, false);
        buttonText = in.y(2, false);
        videoUrl = in.y(3, false);
        status = in.e(status, 4, false);
        landingUrl = in.y(5, false);
        appId = in.y(6, false);
        appName = in.y(7, false);
        iconUrl = in.y(8, false);
        downloadUrl = in.y(9, false);
        deepLink = in.y(10, false);
        actionType = in.e(actionType, 11, false);
        trackingUrl = in.y(12, false);
        imageSize = (ImageSize) in.h(new ImageSize(), 13, false);
    }

    @Override
    public void m(e_2 out) {
        if (item != null) out.write(item, 0);
        out.h(style, 1);
        if (buttonText != null) out.l(buttonText, 2);
        if (videoUrl != null) out.l(videoUrl, 3);
        out.h(status, 4);
        if (landingUrl != null) out.l(landingUrl, 5);
        if (appId != null) out.l(appId, 6);
        if (appName != null) out.l(appName, 7);
        if (iconUrl != null) out.l(iconUrl, 8);
        if (downloadUrl != null) out.l(downloadUrl, 9);
        if (deepLink != null) out.l(deepLink, 10);
        out.h(actionType, 11);
        if (trackingUrl != null) out.l(trackingUrl, 12);
        if (imageSize != null) out.write(imageSize, 13);
    }

    @Override
    public void a(StringBuilder sb, int level) {
        b_2 shown = new b_2(sb, level);
        shown.e(style, "style");
        shown.i(buttonText, "buttonText");
        shown.i(videoUrl, "videoUrl");
        shown.e(status, "status");
        shown.i(landingUrl, "landingUrl");
        shown.i(appId, "appId");
        shown.i(appName, "appName");
        shown.i(iconUrl, "iconUrl");
        shown.i(downloadUrl, "downloadUrl");
        shown.i(deepLink, "deepLink");
        shown.e(actionType, "actionType");
        shown.i(trackingUrl, "trackingUrl");
    }
}
