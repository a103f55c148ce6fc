/*
 * Reads and writes a banner entry as a Tars struct: a list of FeedItemData at tag 0, then state,
 * title and source at tags 1 to 3.
 */
package proto.feed;

import java.util.ArrayList;
import java.util.Collections;

import com.qq.tars.protocol.util.TarsDisplayer;
import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.TarsStructBase;

/** A banner entry's payload. */
public final class BannerGroup extends TarsStructBase {
    /**
     * A one-element list whose only item tells the reader which struct to build for each list
     * element. It is shared by all instances, so it must not be changed.
     */
    private static final ArrayList<FeedItemData> TEMPLATE_ITEMS = new ArrayList<>(Collections.singletonList(new FeedItemData()));
    public ArrayList<FeedItemData> items = null;
    public int state = 0;
    public String title = "";
    public String source = "";

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(TarsInputStream in) {
        items = (ArrayList<FeedItemData>) in.read(TEMPLATE_ITEMS, 0, false);
        state = in.read(state, 1, false);
        title = in.readString(2, false);
        source = in.readString(3, false);
    }

    @Override
    public void writeTo(TarsOutputStream out) {
        // Unlike state, the list is written only when it is non-null.
        if (items != null) out.write(items, 0);
        out.write(state, 1);
        if (title != null) out.write(title, 2);
        if (source != null) out.write(source, 3);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        TarsDisplayer shown = new TarsDisplayer(sb, level);
        shown.display(items, "items");
        shown.display(state, "state");
        shown.display(title, "title");
        shown.display(source, "source");
    }
}
