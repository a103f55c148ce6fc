package proto.feed;

import f.p.b.b.b_2;
import f.p.b.b.d_2;
import f.p.b.b.e_2;
import f.p.b.b.f_2;

/** An image of a feed item. */
public final class ImageUrl extends f_2 {
    public String url = "";

    @Override
    @SuppressWarnings("unchecked")
    public void d(d_2 in) {
        url = in.y(0, false);
    }

    @Override
    public void m(e_2 out) {
        if (url != null) out.l(url, 0);
    }

    @Override
    public void a(StringBuilder sb, int level) {
        b_2 shown = new b_2(sb, level);
        shown.i(url, "url");
    }
}
