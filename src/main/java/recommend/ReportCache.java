package recommend;

import java.util.ArrayList;
import java.util.List;

/** The reports waiting to be sent; shared by the caller's thread and the report thread. */
public class ReportCache {
    private final List<ReportManager.ReportItem> pending = new ArrayList<>();

    /** Starts with an empty queue. */
    public synchronized void flush() {
        pending.clear();
    }

    public synchronized void add(ReportManager.ReportItem item) {
        pending.add(item);
    }

    /** Hands the waiting reports over and empties the queue. */
    public synchronized List<ReportManager.ReportItem> getPending() {
        List<ReportManager.ReportItem> out = new ArrayList<>(pending);
        pending.clear();
        return out;
    }
}
