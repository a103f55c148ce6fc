package f.p.b.b;

import com.qq.tars.protocol.tars.TarsInputStream;

/** Reads a tagged struct. */
public class d_2 {
    final TarsInputStream in;

    public d_2(byte[] data) {
        this(new TarsInputStream(data));
    }

    d_2(TarsInputStream in) {
        this.in = in;
    }

    public int e(int value, int tag, boolean required) {
        return in.read(value, tag, required);
    }

    public long f(long value, int tag, boolean required) {
        return in.read(value, tag, required);
    }

    public double c(double value, int tag, boolean required) {
        return in.read(value, tag, required);
    }

    public String y(int tag, boolean required) {
        return in.readString(tag, required);
    }

    public Object h(Object template, int tag, boolean required) {
        return in.read(template, tag, required);
    }
}
