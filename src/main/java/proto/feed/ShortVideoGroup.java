package proto.feed;

import java.util.ArrayList;
import java.util.Collections;

import f.p.b.b.b_2;
import f.p.b.b.d_2;
import f.p.b.b.e_2;
import f.p.b.b.f_2;

/** A short-video entry's payload. */
public final class ShortVideoGroup extends f_2 {
    private static final ArrayList<FeedItemData> TEMPLATE_ITEMS = new ArrayList<>(Collections.singletonList(new FeedItemData()));
    public String coverUrl = "";
    public String url = "";
    public String title = "";
    public String reportInfo = "";
    public ArrayList<FeedItemData> items = null;

    @Override
    @SuppressWarnings("unchecked")
    public void d(d_2 in) {
        coverUrl = in.y(0, false);
        url = in.y(1, false);
        title = in.y(2, false);
        reportInfo = in.y(3, false);
        items = (ArrayList<FeedItemData>) in.h(TEMPLATE_ITEMS, 4, false);
    }

    @Override
    public void m(e_2 out) {
        if (coverUrl != null) out.l(coverUrl, 0);
        if (url != null) out.l(url, 1);
        if (title != null) out.l(title, 2);
        if (reportInfo != null) out.l(reportInfo, 3);
        if (items != null) out.m(items, 4);
    }

    @Override
    public void a(StringBuilder sb, int level) {
        b_2 shown = new b_2(sb, level);
        shown.i(coverUrl, "coverUrl");
        shown.i(url, "url");
        shown.i(title, "title");
        shown.i(reportInfo, "reportInfo");
        shown.j(items, "items");
    }
}
