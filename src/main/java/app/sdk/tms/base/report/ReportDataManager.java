/*
 * Counts how often each action id is reported and keeps the last value reported per action id. The
 * two are held in separate preference stores, keyed by the id as a decimal string.
 */
package app.sdk.tms.base.report;

import app.sdk.tms.bridge.NetService;
import app.sdk.tms.bridge.PreferenceService;
import app.sdk.tms.bridge.ThreadPoolService;

/**
 * Queues the SDK's reports: action counts in "rpt_ac", last values in "rpt_uni". The report server
 * can't be had here, so they stay queued.
 */
public class ReportDataManager {
    private static ReportDataManager instance;

    private final PreferenceService actions;
    private final PreferenceService values;
    public boolean started;

    private ReportDataManager(PreferenceService actions, PreferenceService values) {
        this.actions = actions;
        this.values = values;
    }

    public static synchronized ReportDataManager getInstance(ThreadPoolService threadPool, NetService net,
                                                             PreferenceService actions, PreferenceService values) {
        // A different actions store replaces the instance. If only the values store differs, the
        // old instance and its old values store are kept.
        if (instance == null || instance.actions != actions) {
            instance = new ReportDataManager(actions, values);
        }
        return instance;
    }

    public void start() {
        started = true;
    }

    public synchronized void addAction(int actionId) {
        // Reads and then writes under this manager's lock, so concurrent calls on it don't lose
        // counts. For example, a count of 4 becomes 5.
        actions.putInt(String.valueOf(actionId), actions.getInt(String.valueOf(actionId), 0) + 1);
    }

    public void putValue(int actionId, int value) {
        // Overwrites, so only the latest value per id is kept.
        values.putInt(String.valueOf(actionId), value);
    }
}
