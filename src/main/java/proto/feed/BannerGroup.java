package proto.feed;

import java.util.ArrayList;
import java.util.Collections;

import f.p.b.b.b_2;
import f.p.b.b.d_2;
import f.p.b.b.e_2;
import f.p.b.b.f_2;

/** A banner entry's payload. */
public final class BannerGroup extends f_2 {
    private static final ArrayList<FeedItemData> TEMPLATE_ITEMS = new ArrayList<>(Collections.singletonList(new FeedItemData()));
    public ArrayList<FeedItemData> items = null;
    public int state = 0;
    public String title = "";
    public String source = "";

    @Override
    @SuppressWarnings("unchecked")
    public void d(d_2 in) {
        items = (ArrayList<FeedItemData>) in.h(TEMPLATE_ITEMS, 0, false);
        state = in.e(state, 1, false);
        title = in.y(2, false);
        source = in.y(3, false);
    }

    @Override
    public void m(e_2 out) {
        if (items != null) out.m(items, 0);
        out.h(state, 1);
        if (title != null) out.l(title, 2);
        if (source != null) out.l(source, 3);
    }

    @Override
    public void a(StringBuilder sb, int level) {
        b_2 shown = new b_2(sb, level);
        shown.j(items, "items");
        shown.e(state, "state");
        shown.i(title, "title");
        shown.i(source, "source");
    }
}
