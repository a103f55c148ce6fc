package f.p.b.b;

import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.TarsStructBase;

/** The tagged-struct base: read d, write m, display a, newInit b; the wire format is Tars. */
public abstract class f_2 extends TarsStructBase {
    public abstract void d(d_2 in);

    public abstract void m(e_2 out);

    public abstract void a(StringBuilder sb, int level);

    public f_2 b() {
        return null;
    }

    /** The struct's bytes. */
    public byte[] l() {
        e_2 out = new e_2();
        m(out);
        return out.toByteArray();
    }

    @Override
    public void readFrom(TarsInputStream in) {
        d(new d_2(in));
    }

    @Override
    public void writeTo(TarsOutputStream out) {
        m((e_2) out);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        a(sb, level);
    }

    @Override
    public TarsStructBase newInit() {
        return b();
    }
}
