/*
 * Reads and writes one entry of a feed answer as a Tars struct with tags 0 to 2. The payload stays
 * as raw bytes and this class does not decode it.
 */
package proto.feed;

import com.qq.tars.protocol.util.TarsDisplayer;
import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.TarsStructBase;

/** One entry of a feed answer: its type (1 text, 2 ad, 9 banner, 17 short videos), its item and its payload. */
public final class AdResponseItem extends TarsStructBase {
    public int type = 0;
    public FeedItemData item = null;
    public byte[] payload = null;

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(TarsInputStream in) {
        type = in.read(type, 0, false);
        item = (FeedItemData) in.read(new FeedItemData(), 1, false);
        // The empty array only tells the reader to expect bytes at tag 2.
        payload = (byte[]) in.read(new byte[0], 2, false);
    }

    @Override
    public void writeTo(TarsOutputStream out) {
        out.write(type, 0);
        if (item != null) out.write(item, 1);
        if (payload != null) out.write(payload, 2);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        // Only type is printed; item and payload are left out.
        TarsDisplayer shown = new TarsDisplayer(sb, level);
        shown.display(type, "type");
    }
}
