package f.s.a.i;

/** The last device-info collection time, in ms. */
public class a_2 {
    public static long last;

    public static long c(long elapsedMs) {
        last = elapsedMs;
        return elapsedMs;
    }
}
