package proto.feed;

import f.p.b.b.b_2;
import f.p.b.b.d_2;
import f.p.b.b.e_2;
import f.p.b.b.f_2;

/** A feed item's badge. */
public final class Badge extends f_2 {
    public String text = "";
    public String textColor = "";
    public String bgColor = "";

    @Override
    @SuppressWarnings("unchecked")
    public void d(d_2 in) {
        text = in.y(0, false);
        textColor = in.y(1, false);
        bgColor = in.y(2, false);
    }

    @Override
    public void m(e_2 out) {
        if (text != null) out.l(text, 0);
        if (textColor != null) out.l(textColor, 1);
        if (bgColor != null) out.l(bgColor, 2);
    }

    @Override
    public void a(StringBuilder sb, int level) {
        b_2 shown = new b_2(sb, level);
        shown.i(text, "text");
        shown.i(textColor, "textColor");
        shown.i(bgColor, "bgColor");
    }
}
