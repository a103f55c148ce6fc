package recommend;

import f.p.b.b.b_2;
import f.p.b.b.d_2;
import f.p.b.b.e_2;
import f.p.b.b.f_2;
import f.p.b.b.g_2;

public final class ReportEventRespEntry extends f_2 implements Cloneable {
    private static final boolean assertionsOff = true;
    /**
     * doReport2 treats a non-zero value as a rejection: it records -3 for the matching request
     * item and re-queues it.
     */
    public int retCode = 0;

    @Override
    public void a(StringBuilder sbTmp, int i) {
        new b_2(sbTmp, i).e(this.retCode, "retCode");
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
        // Read and written at tag 0 only.
        this.retCode = _is.e(this.retCode, 0, false);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        return g_2.d(this.retCode, ((ReportEventRespEntry) o).retCode);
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
        _os.h(this.retCode, 0);
    }
}
