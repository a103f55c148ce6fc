/*
 * Reads and writes a badge's text and its two colors as a Tars struct at tags 0, 1 and 2; the
 * colors are kept as the strings that were sent.
 */
package proto.feed;

import com.qq.tars.protocol.util.TarsDisplayer;
import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.TarsStructBase;

/** A feed item's badge. */
public final class Badge extends TarsStructBase {
    public String text = "";
    public String textColor = "";
    public String bgColor = "";

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(TarsInputStream in) {
        // All three tags are optional, so readFrom does not fail when one is absent.
        text = in.readString(0, false);
        textColor = in.readString(1, false);
        bgColor = in.readString(2, false);
    }

    @Override
    public void writeTo(TarsOutputStream out) {
        // A null field is not written, so its tag is simply absent from the output.
        if (text != null) out.write(text, 0);
        if (textColor != null) out.write(textColor, 1);
        if (bgColor != null) out.write(bgColor, 2);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        TarsDisplayer shown = new TarsDisplayer(sb, level);
        shown.display(text, "text");
        shown.display(textColor, "textColor");
        shown.display(bgColor, "bgColor");
    }
}
