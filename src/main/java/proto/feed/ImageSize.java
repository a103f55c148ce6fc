package proto.feed;

import f.p.b.b.b_2;
import f.p.b.b.d_2;
import f.p.b.b.e_2;
import f.p.b.b.f_2;

/** An ad image's size. */
public final class ImageSize extends f_2 {
    public int width = 0;
    public int height = 0;

    @Override
    @SuppressWarnings("unchecked")
    public void d(d_2 in) {
        width = in.e(width, 0, false);
        height = in.e(height, 1, false);
    }

    @Override
    public void m(e_2 out) {
        out.h(width, 0);
        out.h(height, 1);
    }

    @Override
    public void a(StringBuilder sb, int level) {
        b_2 shown = new b_2(sb, level);
        shown.e(width, "width");
        shown.e(height, "height");
    }
}
