/*
 * Reads and writes a short-video entry as a Tars struct: cover URL, URL, title and report info at
 * tags 0 to 3, then a list of FeedItemData at tag 4.
 */
package proto.feed;

import java.util.ArrayList;
import java.util.Collections;

import com.qq.tars.protocol.util.TarsDisplayer;
import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.TarsStructBase;

/** A short-video entry's payload. */
public final class ShortVideoGroup extends TarsStructBase {
    /**
     * Its one FeedItemData only shows the reader the list's element type. It is shared by every
     * instance, so it must stay unchanged.
     */
    private static final ArrayList<FeedItemData> TEMPLATE_ITEMS = new ArrayList<>(Collections.singletonList(new FeedItemData()));
    public String coverUrl = "";
    public String url = "";
    public String title = "";
    public String reportInfo = "";
    public ArrayList<FeedItemData> items = null;

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(TarsInputStream in) {
        coverUrl = in.readString(0, false);
        url = in.readString(1, false);
        title = in.readString(2, false);
        reportInfo = in.readString(3, false);
        // writeTo emits the tags in the same ascending order that readFrom reads them, with this
        // list last.
        items = (ArrayList<FeedItemData>) in.read(TEMPLATE_ITEMS, 4, false);
    }

    @Override
    public void writeTo(TarsOutputStream out) {
        if (coverUrl != null) out.write(coverUrl, 0);
        if (url != null) out.write(url, 1);
        if (title != null) out.write(title, 2);
        if (reportInfo != null) out.write(reportInfo, 3);
        // A null list leaves tag 4 out of the stream.
        if (items != null) out.write(items, 4);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        TarsDisplayer shown = new TarsDisplayer(sb, level);
        shown.display(coverUrl, "coverUrl");
        shown.display(url, "url");
        shown.display(title, "title");
        shown.display(reportInfo, "reportInfo");
        shown.display(items, "items");
    }
}
