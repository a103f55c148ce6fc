/*
 * Records, per feed id, every download status and action passed in, in arrival order with
 * duplicates kept.
 */
package app.feeds.sdk.feed.download;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** A feed's gold record: the download states reported (0 downloaded, 1 installed, 2 paused, 3 launched) and the actions taken. */
public class GoldStats {
    /**
     * Created on the first get for an id and never removed. get's lock guards it.
     */
    private static final Map<Integer, GoldStats> stats = new HashMap<>();

    /**
     * Copy-on-write lists let several threads append and read without locking.
     */
    public final List<Integer> statuses = new CopyOnWriteArrayList<>();
    public final List<Integer> actions = new CopyOnWriteArrayList<>();

    public static synchronized GoldStats get(int feedId) {
        GoldStats gold = stats.get(feedId);
        if (gold == null) {
            gold = new GoldStats();
            stats.put(feedId, gold);
        }
        return gold;
    }

    public void setStatus(int status) {
        statuses.add(status);
    }

    public void onAction(int action) {
        actions.add(action);
    }
}
