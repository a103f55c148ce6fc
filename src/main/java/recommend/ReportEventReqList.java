package recommend;

import f.p.b.b.b_2;
import f.p.b.b.d_2;
import f.p.b.b.e_2;
import f.p.b.b.f_2;
import f.p.b.b.g_2;

import java.util.ArrayList;

/**
 * Request body built by doReport2, with one entry per pending ReportItem in the same order.
 * Response entries are matched back to items by index.
 */
public final class ReportEventReqList extends f_2 implements Cloneable {
    private static final boolean assertionsOff = true;
    public static ArrayList<ReportEventEntry> cache_entries = new ArrayList<>();

    public ArrayList<ReportEventEntry> entries = null;

    public ReportEventReqList() {
    }

    @Override
    public void a(StringBuilder sbTmp, int i) {
        b_2 _os = new b_2(sbTmp, i);
        _os.j(this.entries, "vecReportEventReqEntry");
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            // assertionsOff is always true, so a failed clone returns null instead of throwing.
            if (assertionsOff) {
                return null;
            }
            throw new AssertionError();
        }
    }

    @Override
    public void d(d_2 _is) {
        // Reads tag 0, the same tag m writes the list under.
        this.entries = (ArrayList) _is.h(cache_entries, 0, false);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        ReportEventReqList rcmdreporteventreqlist = (ReportEventReqList) o;
        return g_2.f(this.entries, rcmdreporteventreqlist.entries);
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0, and each call prints a stack trace.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public void m(e_2 _os) {
        ArrayList<ReportEventEntry> arrayList = this.entries;
        // A null list is skipped rather than written.
        if (arrayList != null) {
            _os.m(arrayList, 0);
        }
    }

    static {
        cache_entries.add(new ReportEventEntry());
    }
}
