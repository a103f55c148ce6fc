package f.p.b.b;

import com.qq.tars.protocol.tars.TarsOutputStream;

import java.util.Collection;
import java.util.Map;

/** Writes a tagged struct. */
public class e_2 extends TarsOutputStream {
    public void h(int value, int tag) {
        write(value, tag);
    }

    public void i(long value, int tag) {
        write(value, tag);
    }

    public void f(double value, int tag) {
        write(value, tag);
    }

    public void l(String value, int tag) {
        write(value, tag);
    }

    public void m(Collection<?> value, int tag) {
        write(value, tag);
    }

    public void n(Map<?, ?> value, int tag) {
        write(value, tag);
    }
}
