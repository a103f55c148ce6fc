/*
 * A single shared report channel whose readiness flag callers can check after it is initialized.
 */
package app.sdk;

import com.tencent.qqpimsecure.wificore.util.Log;

/**
 * The SDK's report channel. Its server can't be had here: initChannel marks it ready and doPull
 * finds nothing new, so reports stay queued and cloud commands keep their cached values.
 */
public class ReportChannel {
    private static final ReportChannel instance = new ReportChannel();

    /**
     * False until initChannel runs. It is public, so other code can also write it.
     */
    public boolean ready;

    public static ReportChannel getInstance() {
        return instance;
    }

    public void initChannel() {
        ready = true;
    }

    public void doPull() {
        // Only writes a log line under the manager's tag.
        Log.i(TmsdkManager.getTag(), "report channel pull: no server, nothing new");
    }
}
