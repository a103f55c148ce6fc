/*
 * Reads and writes a single image URL string at tag 0 of a Tars struct; an empty instance also
 * serves as FeedItemData's list element template.
 */
package proto.feed;

import com.qq.tars.protocol.util.TarsDisplayer;
import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.TarsStructBase;

/** An image of a feed item. */
public final class ImageUrl extends TarsStructBase {
    public String url = "";

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(TarsInputStream in) {
        url = in.readString(0, false);
    }

    @Override
    public void writeTo(TarsOutputStream out) {
        // A null url writes nothing, giving an empty struct.
        if (url != null) out.write(url, 0);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        TarsDisplayer shown = new TarsDisplayer(sb, level);
        shown.display(url, "url");
    }
}
