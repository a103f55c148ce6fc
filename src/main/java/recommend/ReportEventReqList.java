/*
 * Wraps the batch of ReportEventEntry values for one report call under tag 0. writeTo leaves the
 * tag out when entries is null, and readFrom reads it as optional. readFrom passes the static
 * cache_entries list to the stream as the element template; that list is seeded at class load with
 * one default ReportEventEntry. display labels the list vecReportEventReqEntry.
 */
package recommend;

import com.qq.tars.protocol.util.TarsDisplayer;
import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.TarsStructBase;
import com.qq.tars.protocol.util.TarsUtil;

import java.util.ArrayList;

/**
 * Request body built by doReport, with one entry per pending ReportItem in the same order.
 * Response entries are matched back to items by index.
 */
public final class ReportEventReqList extends TarsStructBase implements Cloneable {
    private static final boolean assertionsOff = true;
    public static ArrayList<ReportEventEntry> cache_entries = new ArrayList<>();

    /**
     * doReport sets this to a fresh list before filling it, and returns 0 without sending when the
     * list ends up empty.
     */
    public ArrayList<ReportEventEntry> entries = null;

    public ReportEventReqList() {
    }

    @Override
    public void display(StringBuilder sbTmp, int i) {
        TarsDisplayer _os = new TarsDisplayer(sbTmp, i);
        _os.display(this.entries, "vecReportEventReqEntry");
    }

    @Override
    public Object clone() {
        try {
            // The copy shares the same entries list object, so adding to the clone's list also
            // changes the original's.
            return super.clone();
        } catch (CloneNotSupportedException e) {
            if (assertionsOff) {
                return null;
            }
            throw new AssertionError();
        }
    }

    @Override
    public void readFrom(TarsInputStream _is) {
        // Reads tag 0, the same tag writeTo writes the list under.
        this.entries = (ArrayList) _is.read(cache_entries, 0, false);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        ReportEventReqList other = (ReportEventReqList) o;
        return TarsUtil.equals(this.entries, other.entries);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public void writeTo(TarsOutputStream _os) {
        if (this.entries != null) {
            _os.write(this.entries, 0);
        }
    }

    static {
        cache_entries.add(new ReportEventEntry());
    }
}
