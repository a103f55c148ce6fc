/*
 * Reads and writes an ad entry as a Tars struct. Each field has a fixed tag from 0 to 13, and
 * readFrom and writeTo must agree on it; every tag is optional. A FeedItemData is nested at tag 0
 * and an ImageSize at tag 13.
 */
package proto.feed;

import com.qq.tars.protocol.util.TarsDisplayer;
import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.TarsStructBase;

/** An ad entry's payload. */
public final class AdData extends TarsStructBase {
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
    public void readFrom(TarsInputStream in) {
        // A fresh FeedItemData on each call serves as the type template for the nested struct, so
        // no instance is shared between reads.
        item = (FeedItemData) in.read(new FeedItemData(), 0, false);
        // Int tags pass the field's current value as the fallback used when the tag is absent.
        style = in.read(style, 1, false);
        buttonText = in.readString(2, false);
        videoUrl = in.readString(3, false);
        status = in.read(status, 4, false);
        landingUrl = in.readString(5, false);
        appId = in.readString(6, false);
        appName = in.readString(7, false);
        iconUrl = in.readString(8, false);
        downloadUrl = in.readString(9, false);
        deepLink = in.readString(10, false);
        actionType = in.read(actionType, 11, false);
        trackingUrl = in.readString(12, false);
        imageSize = (ImageSize) in.read(new ImageSize(), 13, false);
    }

    @Override
    public void writeTo(TarsOutputStream out) {
        // Null strings and structs are skipped, so their tags are left out of the stream; ints are
        // always written.
        if (item != null) out.write(item, 0);
        out.write(style, 1);
        if (buttonText != null) out.write(buttonText, 2);
        if (videoUrl != null) out.write(videoUrl, 3);
        out.write(status, 4);
        if (landingUrl != null) out.write(landingUrl, 5);
        if (appId != null) out.write(appId, 6);
        if (appName != null) out.write(appName, 7);
        if (iconUrl != null) out.write(iconUrl, 8);
        if (downloadUrl != null) out.write(downloadUrl, 9);
        if (deepLink != null) out.write(deepLink, 10);
        out.write(actionType, 11);
        if (trackingUrl != null) out.write(trackingUrl, 12);
        if (imageSize != null) out.write(imageSize, 13);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Prints every field except the nested item and imageSize, at the given indent level.
        TarsDisplayer shown = new TarsDisplayer(sb, level);
        shown.display(style, "style");
        shown.display(buttonText, "buttonText");
        shown.display(videoUrl, "videoUrl");
        shown.display(status, "status");
        shown.display(landingUrl, "landingUrl");
        shown.display(appId, "appId");
        shown.display(appName, "appName");
        shown.display(iconUrl, "iconUrl");
        shown.display(downloadUrl, "downloadUrl");
        shown.display(deepLink, "deepLink");
        shown.display(actionType, "actionType");
        shown.display(trackingUrl, "trackingUrl");
    }
}
