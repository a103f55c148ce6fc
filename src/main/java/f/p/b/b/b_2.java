package f.p.b.b;

import com.qq.tars.protocol.util.TarsDisplayer;

import java.util.Collection;
import java.util.Map;

/** Displays a tagged struct's fields. */
public class b_2 {
    private final TarsDisplayer displayer;

    public b_2(StringBuilder sb, int level) {
        displayer = new TarsDisplayer(sb, level);
    }

    public b_2 e(int value, String name) {
        displayer.display(value, name);
        return this;
    }

    public b_2 f(long value, String name) {
        displayer.display(value, name);
        return this;
    }

    public b_2 c(double value, String name) {
        displayer.display(value, name);
        return this;
    }

    public b_2 i(String value, String name) {
        displayer.display(value, name);
        return this;
    }

    public b_2 j(Collection<?> value, String name) {
        displayer.display(value, name);
        return this;
    }

    public b_2 k(Map<?, ?> value, String name) {
        displayer.display(value, name);
        return this;
    }
}
