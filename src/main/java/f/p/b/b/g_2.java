package f.p.b.b;

import com.qq.tars.protocol.util.TarsUtil;

/** Field equality for tagged structs. */
public class g_2 {
    public static boolean d(int one, int other) {
        return TarsUtil.equals(one, other);
    }

    public static boolean e(long one, long other) {
        return TarsUtil.equals(one, other);
    }

    public static boolean c(double one, double other) {
        return TarsUtil.equals(one, other);
    }

    public static boolean f(Object one, Object other) {
        return TarsUtil.equals(one, other);
    }
}
