/*
 * Holds ReportItems in one list guarded by the object's lock: add appends, and getPending takes a
 * copy and then clears the list.
 */
package recommend;

import java.util.ArrayList;
import java.util.List;

/** The reports waiting to be sent; shared by the caller's thread and the report thread. */
public class ReportCache {
    private final List<ReportManager.ReportItem> pending = new ArrayList<>();

    /**
     * Queued once when the report thread starts. The queue lives only in memory, so there is nothing
     * older to drop or write out; what reportEvent added before it stays until getPending.
     */
    public synchronized void flush() {
    }

    public synchronized void add(ReportManager.ReportItem item) {
        pending.add(item);
    }

    /** Hands the waiting reports over and empties the queue. */
    public synchronized List<ReportManager.ReportItem> getPending() {
        // The copy and the clear happen under one lock, so an add from the other thread lands
        // either in this batch or in the next, never between them; an empty queue returns an empty
        // list.
        List<ReportManager.ReportItem> out = new ArrayList<>(pending);
        pending.clear();
        return out;
    }
}
