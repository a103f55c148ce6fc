package proto.feed;

import java.util.ArrayList;
import java.util.Collections;

import f.p.b.b.b_2;
import f.p.b.b.d_2;
import f.p.b.b.e_2;
import f.p.b.b.f_2;

/** A feed entry as the feed server sends it. */
public final class FeedItemData extends f_2 {
    private static final ArrayList<ImageUrl> TEMPLATE_IMAGES = new ArrayList<>(Collections.singletonList(new ImageUrl()));
    public String id = "";
    public String title = "";
    public String url = "";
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
    public void d(d_2 in) {
        id = in.y(0, false);
        title = in.y(1, false);
        url = in.y(2, false);
        images = (ArrayList<ImageUrl>) in.h(TEMPLATE_IMAGES, 3, false);
        reportInfo = in.y(4, false);
        sourceType = in.e(sourceType, 5, false);
        source = in.y(6, false);
        displayMode = in.e(displayMode, 7, false);
        publishInfo = in.y(8, false);
        videoUrl = in.y(9, false);
        videoId = in.y(10, false);
        subType = in.e(subType, 11, false);
        duration = in.f(duration, 12, false);
        popularity = in.e(popularity, 13, false);
        extraInfo = in.y(14, false);
        contentType = in.e(contentType, 15, false);
        authorInfo = in.y(16, false);
        tagInfo = in.y(17, false);
        badge = (Badge) in.h(new Badge(), 18, false);
    }

    @Override
    public void m(e_2 out) {
        if (id != null) out.l(id, 0);
        if (title != null) out.l(title, 1);
        if (url != null) out.l(url, 2);
        if (images != null) out.m(images, 3);
        if (reportInfo != null) out.l(reportInfo, 4);
        out.h(sourceType, 5);
        if (source != null) out.l(source, 6);
        out.h(displayMode, 7);
        if (publishInfo != null) out.l(publishInfo, 8);
        if (videoUrl != null) out.l(videoUrl, 9);
        if (videoId != null) out.l(videoId, 10);
        out.h(subType, 11);
        out.i(duration, 12);
        out.h(popularity, 13);
        if (extraInfo != null) out.l(extraInfo, 14);
        out.h(contentType, 15);
        if (authorInfo != null) out.l(authorInfo, 16);
        if (tagInfo != null) out.l(tagInfo, 17);
        if (badge != null) out.write(badge, 18);
    }

    @Override
    public void a(StringBuilder sb, int level) {
        b_2 shown = new b_2(sb, level);
        shown.i(id, "id");
        shown.i(title, "title");
        shown.i(url, "url");
        shown.j(images, "images");
        shown.i(reportInfo, "reportInfo");
        shown.e(sourceType, "sourceType");
        shown.i(source, "source");
        shown.e(displayMode, "displayMode");
        shown.i(publishInfo, "publishInfo");
        shown.i(videoUrl, "videoUrl");
        shown.i(videoId, "videoId");
        shown.e(subType, "subType");
        shown.f(duration, "duration");
        shown.e(popularity, "popularity");
        shown.i(extraInfo, "extraInfo");
        shown.e(contentType, "contentType");
        shown.i(authorInfo, "authorInfo");
        shown.i(tagInfo, "tagInfo");
    }
}
