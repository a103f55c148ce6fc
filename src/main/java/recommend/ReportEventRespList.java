package recommend;

import f.p.b.b.b_2;
import f.p.b.b.d_2;
import f.p.b.b.e_2;
import f.p.b.b.f_2;
import f.p.b.b.g_2;

import java.util.ArrayList;

/**
 * Response to ReportEventReqList. doReport2 inspects entries per item only when the list size
 * equals the request's, pairing entry i with pending item i.
 */
public final class ReportEventRespList extends f_2 implements Cloneable {
    private static final boolean assertionsOff = true;
    public static ArrayList<ReportEventRespEntry> cache_entries = new ArrayList<>();

    public ArrayList<ReportEventRespEntry> entries = null;

    @Override
    public void a(StringBuilder sbTmp, int i) {
        new b_2(sbTmp, i).j(this.entries, "vecReportEventRespEntry");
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
    public void d(d_2 _is) {
        // Tag 0 matches the tag m writes.
        this.entries = (ArrayList) _is.h(cache_entries, 0, false);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        return g_2.f(this.entries, ((ReportEventRespList) o).entries);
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
    public void m(e_2 _os) {
        ArrayList<ReportEventRespEntry> arrayList = this.entries;
        if (arrayList != null) {
            _os.m(arrayList, 0);
        }
    }

    static {
        // One default entry is seeded at class load; d passes this list to _is.h.
        cache_entries.add(new ReportEventRespEntry());
    }
}
