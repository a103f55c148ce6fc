/*
 * Keeps an int bit mask for each key within each feed id, recording which report states that key
 * has been through, and passes the first occurrence of each state on to GoldStats. addRecord and
 * the report methods do not touch the map themselves. They hand recordOnce or updateState to a
 * single HandlerThread, so those map reads and writes run one at a time, in the order they were
 * posted. A key has to be recorded before any state is reported for it: updateState drops states
 * for feeds or keys that have no entry. recordOnce also starts the feed's GoldReporter, which
 * sends later registry events back into the report methods.
 */
package app.feeds.gold.report;

import android.os.Handler;
import android.os.HandlerThread;
import android.util.SparseArray;

import framework.service.ServiceLocator;
import framework.service.task.TaskService;
import app.feeds.sdk.feed.download.GoldStats;
import app.feeds.sdk.task.Task;
import app.feeds.sdk.task.TaskExecutor;
import app.feeds.sdk.task.TaskName;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Callable;

public class GoldReportManager {
    /**
     * Maps a feed id to a map from key to bit mask. Bit 1 marks a recorded key, and bits 2, 4, 8
     * and 16 mark states already passed to GoldStats.
     */
    public SparseArray<Map<String, Integer>> stateByFeed = new SparseArray<>();
    public HandlerExecutor handler;

    public static GoldReportManager getInstance() {
        return Holder.get();
    }

    /**
     * Creates and starts the background thread whose looper runs every task that handler receives;
     * Holder calls this once.
     */
    public GoldReportManager() {
        final HandlerThread thread = ServiceLocator.get(TaskService.class)
                .newFreeHandlerThread("Feeds_Gold_Download_Reporter");
        thread.start();
        handler = new HandlerExecutor(new Handler(thread.getLooper()));
    }

    public void addRecord(final int feedId, final String key) {
        // Moves recordOnce off the caller's thread onto the reporter thread, behind any work
        // queued before it.
        Task.execute(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                recordOnce(feedId, key);
                return null;
            }
        }, handler, TaskName.of("addRecord"));
    }

    /**
     * Writes 1 only when the key is missing or zero, so a key that already has state bits keeps
     * them. A new feed's map is stored only at that point.
     */
    public final void recordOnce(final int feedId, final String key) {
        Map<String, Integer> data = stateByFeed.get(feedId);
        if (data == null) {
            data = new HashMap<>();
        }

        int old = 0;
        if (data.get(key) != null) {
            old = data.get(key);
        }

        // 1 marks a recorded key; reported states are OR-ed in as further bits
        if (old == 0) {
            data.put(key, 1);
            stateByFeed.put(feedId, data);
        }

        // Runs on every record, repeats included; start returns at once after its first run.
        GoldReporter.getInstance(feedId).start();
    }

    public void reportLaunched(final int feedId, final String key) {
        reportState(feedId, key, 16);
    }

    public void reportDownloaded(final int feedId, final String key) {
        reportState(feedId, key, 2);
    }

    public void reportInstalled(final int feedId, final String key) {
        reportState(feedId, key, 4);
    }

    /**
     * Does nothing for a feed or key that was never recorded. Otherwise it ORs each of the states
     * 2, 4, 8 and 16 in once per key and sends GoldStats a status for it. For example, mask 1 with
     * state 4 becomes 5 and sets status 1, while a second 4 finds bit 4 already set and changes
     * nothing.
     */
    public final void updateState(final int feedId, final String key, final int newState) {
        Map<String, Integer> data = stateByFeed.get(feedId);
        if (data == null) {
            return;
        }

        int old = 0;
        if (data.get(key) != null) {
            old = data.get(key);
        }

        // only recorded keys are reported, each state at most once
        if (old != 0) {
            // State bits map to GoldStats statuses: 2 to 0, 4 to 1, 8 to 2 and 16 to 3. Any other
            // newState is ignored.
            if (newState == 2) {
                if ((old & 2) == 0) {
                    data.put(key, old | newState);
                    stateByFeed.put(feedId, data);

                    GoldStats.get(feedId).setStatus(0);
                }
            } else if (newState == 4) {
                if ((old & 4) == 0) {
                    data.put(key, old | newState);
                    stateByFeed.put(feedId, data);

                    GoldStats.get(feedId).setStatus(1);
                }
            } else if (newState == 8){
                if ((old & 8) == 0) {
                    data.put(key, old | newState);
                    stateByFeed.put(feedId, data);

                    GoldStats.get(feedId).setStatus(2);
                }
            } else if (newState == 16) {
                if ((old & 16) == 0) {
                    data.put(key, old | newState);
                    stateByFeed.put(feedId, data);

                    GoldStats.get(feedId).setStatus(3);
                }
            }
        }
    }

    public void reportPaused(final int feedId, final String key) {
        reportState(feedId, key, 8);
    }

    /**
     * Posts updateState to the same handler queue as addRecord, so a report posted after a record
     * for that key finds the key recorded.
     */
    public final void reportState(final int feedId, final String key, final int state) {
        Task.execute(new Callable<Void>() {
            @Override
            public Void call() throws Exception {
                doReport(GoldReportManager.this, feedId, key, state);
                return null;
            }
        }, handler, TaskName.of("reportState"));
    }

    public static void doReport(GoldReportManager mgr, final int feedId,
                                final String key, final int state) {
        mgr.updateState(feedId, key, state);
    }

    /**
     * Holds the single manager, created when the Holder class is first initialized, which
     * getInstance triggers.
     */
    public static final class Holder {
        public static final GoldReportManager INSTANCE = new GoldReportManager();

        public static GoldReportManager get() {
            return INSTANCE;
        }
    }

    /**
     * Adapts the Handler to TaskExecutor. The task name is ignored and each runnable is posted to
     * the looper's queue, which runs them in order.
     */
    public class HandlerExecutor implements TaskExecutor {
        public Handler handler;

        public HandlerExecutor(final Handler handler) {
            this.handler = handler;
        }

        @Override
        public void execute(Runnable runnable, TaskName taskName) {
            this.handler.post(runnable);
        }
    }
}
