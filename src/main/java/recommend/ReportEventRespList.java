package recommend;

import com.qq.tars.protocol.util.TarsDisplayer;
import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.TarsStructBase;
import com.qq.tars.protocol.util.TarsUtil;

import java.util.ArrayList;

/**
 * Response to ReportEventReqList. doReport inspects entries per item only when the list size
 * equals the request's, pairing entry i with pending item i.
 */
public final class ReportEventRespList extends TarsStructBase implements Cloneable {
    private static final boolean assertionsOff = true;
    public static ArrayList<ReportEventRespEntry> cache_entries = new ArrayList<>();

    public ArrayList<ReportEventRespEntry> entries = null;

    @Override
    public void display(StringBuilder sbTmp, int i) {
        new TarsDisplayer(sbTmp, i).display(this.entries, "vecReportEventRespEntry");
    }

    @Override
    public Object clone() {
        try {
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
        // Tag 0 matches the tag writeTo writes.
        this.entries = (ArrayList) _is.read(cache_entries, 0, false);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        return TarsUtil.equals(this.entries, ((ReportEventRespList) o).entries);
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
        // One default entry is seeded at class load; readFrom passes this list to _is.read.
        cache_entries.add(new ReportEventRespEntry());
    }
}
