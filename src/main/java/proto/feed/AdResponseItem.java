package proto.feed;

import f.p.b.b.b_2;
import f.p.b.b.d_2;
import f.p.b.b.e_2;
import f.p.b.b.f_2;

/** One entry of a feed answer: its type (1 text, 2 ad, 9 banner, 17 short videos), its item and its payload. */
public final class AdResponseItem extends f_2 {
    public int type = 0;
    public FeedItemData item = null;
    public byte[] payload = null;

    @Override
    @SuppressWarnings("unchecked")
    public void d(d_2 in) {
        type = in.e(type, 0, false);
        item = (FeedItemData) in.h(new FeedItemData(), 1, false);
        payload = (byte[]) in.h(new byte[0], 2, false);
    }

    @Override
    public void m(e_2 out) {
        out.h(type, 0);
        if (item != null) out.write(item, 1);
        if (payload != null) out.write(payload, 2);
    }

    @Override
    public void a(StringBuilder sb, int level) {
        b_2 shown = new b_2(sb, level);
        shown.e(type, "type");
    }
}
