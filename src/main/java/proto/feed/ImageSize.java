/*
 * Reads and writes an ad image's width and height as two optional int tags, 0 and 1, of a Tars
 * struct; both are always written, zeros included.
 */
package proto.feed;

import com.qq.tars.protocol.util.TarsDisplayer;
import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.TarsStructBase;

/** An ad image's size. */
public final class ImageSize extends TarsStructBase {
    public int width = 0;
    public int height = 0;

    @Override
    @SuppressWarnings("unchecked")
    public void readFrom(TarsInputStream in) {
        // A missing tag leaves the field at its current value, which is 0 for a new object.
        width = in.read(width, 0, false);
        height = in.read(height, 1, false);
    }

    @Override
    public void writeTo(TarsOutputStream out) {
        out.write(width, 0);
        out.write(height, 1);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        TarsDisplayer shown = new TarsDisplayer(sb, level);
        shown.display(width, "width");
        shown.display(height, "height");
    }
}
