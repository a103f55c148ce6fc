/*
 * Reads and writes one feed entry as a Tars struct with nineteen optional fields at tags 0 to 18:
 * strings, ints, a long duration, a list of ImageUrl and a nested Badge. readFrom and writeTo walk
 * the fields in the same tag order. The stream carries tag numbers, not field names, so changing a
 * tag makes readFrom pick up a different field's value. The struct is nested inside AdData,
 * BannerGroup, ShortVideoGroup and AdResponseItem.
 */
package proto.feed;

import java.util.ArrayList;
import java.util.Collections;

import com.qq.tars.protocol.util.TarsDisplayer;
import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.TarsStructBase;

/** A feed entry as the feed server sends it. */
public final class FeedItemData extends TarsStructBase {
    /**
     * The single empty ImageUrl only tells the reader the element type of the tag-3 list. It is a
     * shared static that nothing should change.
     */
    private static final ArrayList<ImageUrl> TEMPLATE_IMAGES = new ArrayList<>(Collections.singletonList(new ImageUrl()));
    public String id = "";
    public String title = "";
    public String url = "";
    /**
     * Starts as null; while it is null, writeTo leaves tag 3 out.
     */
    public ArrayList<ImageUrl> images = null;
    public String reportInfo = "";
    public int sourceType = 0;
    public String source = "";
    public int displayMode = 0;
    public String publishInfo = "";
    public String videoUrl = "";
    public String videoId = "";
    public int subType = 0;
    public long duration = 0;
    public int popularity = 0;
    public String extraInfo = "";
    public int contentType = 0;
    public String authorInfo = "";
    public String tagInfo = "";
    public Badge badge = null;

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(TarsInputStream in) {
        id = in.readString(0, false);
        title = in.readString(1, false);
        url = in.readString(2, false);
        images = (ArrayList<ImageUrl>) in.read(TEMPLATE_IMAGES, 3, false);
        reportInfo = in.readString(4, false);
        // Numeric tags pass the current field value as the fallback. An object read twice
        // therefore keeps its earlier value for any tag that is absent the second time.
        sourceType = in.read(sourceType, 5, false);
        source = in.readString(6, false);
        displayMode = in.read(displayMode, 7, false);
        publishInfo = in.readString(8, false);
        videoUrl = in.readString(9, false);
        videoId = in.readString(10, false);
        subType = in.read(subType, 11, false);
        duration = in.read(duration, 12, false);
        popularity = in.read(popularity, 13, false);
        extraInfo = in.readString(14, false);
        contentType = in.read(contentType, 15, false);
        authorInfo = in.readString(16, false);
        tagInfo = in.readString(17, false);
        // Tag 18 is read as a nested struct, with a new Badge as its template.
        badge = (Badge) in.read(new Badge(), 18, false);
    }

    @Override
    public void writeTo(TarsOutputStream out) {
        if (id != null) out.write(id, 0);
        if (title != null) out.write(title, 1);
        if (url != null) out.write(url, 2);
        if (images != null) out.write(images, 3);
        if (reportInfo != null) out.write(reportInfo, 4);
        out.write(sourceType, 5);
        if (source != null) out.write(source, 6);
        out.write(displayMode, 7);
        if (publishInfo != null) out.write(publishInfo, 8);
        if (videoUrl != null) out.write(videoUrl, 9);
        if (videoId != null) out.write(videoId, 10);
        out.write(subType, 11);
        // Numeric fields are always written, even at 0, while null strings, the list and the badge
        // are left out.
        out.write(duration, 12);
        out.write(popularity, 13);
        if (extraInfo != null) out.write(extraInfo, 14);
        out.write(contentType, 15);
        if (authorInfo != null) out.write(authorInfo, 16);
        if (tagInfo != null) out.write(tagInfo, 17);
        if (badge != null) out.write(badge, 18);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Prints every field except badge.
        TarsDisplayer shown = new TarsDisplayer(sb, level);
        shown.display(id, "id");
        shown.display(title, "title");
        shown.display(url, "url");
        shown.display(images, "images");
        shown.display(reportInfo, "reportInfo");
        shown.display(sourceType, "sourceType");
        shown.display(source, "source");
        shown.display(displayMode, "displayMode");
        shown.display(publishInfo, "publishInfo");
        shown.display(videoUrl, "videoUrl");
        shown.display(videoId, "videoId");
        shown.display(subType, "subType");
        shown.display(duration, "duration");
        shown.display(popularity, "popularity");
        shown.display(extraInfo, "extraInfo");
        shown.display(contentType, "contentType");
        shown.display(authorInfo, "authorInfo");
        shown.display(tagInfo, "tagInfo");
    }
}
