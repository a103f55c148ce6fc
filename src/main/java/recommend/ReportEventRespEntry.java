/*
 * Carries the per-item outcome in a report response as a single int at tag 0, written
 * unconditionally and read as optional. doReport reads only retCode from each entry, pairing it
 * with the pending item at the same index. display prints the code under its field name, and
 * equals compares just that value.
 */
package recommend;

import com.qq.tars.protocol.util.TarsDisplayer;
import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.TarsStructBase;
import com.qq.tars.protocol.util.TarsUtil;

public final class ReportEventRespEntry extends TarsStructBase implements Cloneable {
    private static final boolean assertionsOff = true;
    /**
     * doReport treats a non-zero value as a rejection: it records -3 for the matching request
     * item and re-queues it.
     */
    public int retCode = 0;

    @Override
    public void display(StringBuilder sbTmp, int i) {
        new TarsDisplayer(sbTmp, i).display(this.retCode, "retCode");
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
        this.retCode = _is.read(this.retCode, 0, false);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        return TarsUtil.equals(this.retCode, ((ReportEventRespEntry) o).retCode);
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
        // Written even when 0, so a successful result still appears at tag 0.
        _os.write(this.retCode, 0);
    }
}
