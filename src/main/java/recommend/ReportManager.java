/*
 * Collects recommendation event reports and sends them in batches to a ReportService, using a
 * dedicated handler thread and a ReportCache shared by all paths. reportEvent turns each item and
 * report into a ReportItem for the cache. reportSync posts a message so the handler thread runs
 * doReport while the caller waits on a latch. doReport sends one entry per pending item, maps the
 * reply to a single code and passes failed items to recordRetry, which re-queues them. Until
 * initHandler succeeds, reportEvent does nothing and reportSync returns -5.
 */
package recommend;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.qq.tars.protocol.tars.TarsStructBase;
import framework.service.ServiceLocator;
import framework.service.task.TaskService;
import framework.sdk.app.core.service.api.report.ReportListener;
import framework.sdk.app.core.service.api.report.ReportService;
import framework.sdk.app.data.RecommendReport;
import framework.sdk.app.data.ReportStats;
import framework.sdk.app.data.RcmdItem;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

public class ReportManager {
    private static final String TAG = "ReportManager";
    public ReportHandler handler;
    public HandlerThread handlerThread;
    /**
     * Used from several threads: reportEvent adds to it on the caller's thread, the handler thread
     * flushes and reads it, and recordRetry adds to it from inside the report callback.
     */
    public final ReportCache cache = new ReportCache();
    public final Object lock = new Object();

    public ReportManager() {
        synchronized (this.lock) {
            // If no handler thread can be made, the manager stays not ready: every later
            // reportSync returns -5 and reportEvent drops its items.
            initHandler();
            if (isHandlerReady()) {
                this.handler.sendEmptyMessage(0);
            }
        }
    }

    public class ReportHandler extends Handler {
        public ReportHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // what 0 flushes the cache, 1 adds msg.obj as a ReportItem, and 2 runs doReport with
            // arg1 as the timeout and then releases the latch. Other codes are ignored.
            switch (msg.what) {
                case 0:
                    ReportManager.this.cache.flush();
                    return;
                case 1:
                    ReportItem item = (ReportItem) msg.obj;
                    ReportManager.this.cache.add(item);
                    return;
                case 2:
                    int timeout = msg.arg1;
                    SyncResult result = (SyncResult) msg.obj;
                    result.result = ReportManager.this.doReport((long) timeout);
                    result.latch.countDown();
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * One-shot handoff between threads: the worker writes result and then counts down the latch,
     * and the waiter reads result only after await returns true.
     */
    public class SyncResult {
        public CountDownLatch latch;
        public int result;

        public SyncResult(int count) {
            this.result = 0;
            this.latch = new CountDownLatch(count);
        }
    }

    /**
     * Returns doReport's code when the handler thread finishes in time, -4 on timeout or
     * interrupt, and -5 when no handler is ready. lock stays held for the whole wait, so
     * reportEvent calls on other threads block until this returns.
     */
    public int reportSync(long timeoutMills) {
        synchronized (this.lock) {
            if (isHandlerReady()) {
                SyncResult result = new SyncResult(1);
                Message msg = this.handler.obtainMessage(2);
                msg.obj = result;
                // arg1 is an int, so a timeout above 2147483647 ms wraps, and doReport waits with
                // the narrowed value.
                msg.arg1 = (int) timeoutMills;
                this.handler.sendMessage(msg);
                boolean success = false;
                try {
                    // doReport waits up to the same timeout on the handler thread. This wait can
                    // therefore expire first and return -4 while the send is still running. An
                    // interrupt also ends as -4.
                    success = result.latch.await(timeoutMills, TimeUnit.MILLISECONDS);
                } catch (InterruptedException e) {
                }
                if (success) {
                    return result.result;
                }
                return -4;
            }
            return -5;
        }
    }

    public final ReportEventEntry createEventEntry(RcmdItem item, RecommendReport report) {
        RecommendLog.logInfo(TAG, "createReportEventReqEntry#(RCMDItem, RCMDReport)", "RCMDReport=" + report);
        ReportEventEntry entry = new ReportEventEntry();
        entry.categoryId = item.categoryId;
        entry.eventType = report.eventType;
        entry.eventCnt = (int) report.eventCnt;
        entry.itemEventContext = item.context;
        entry.itemId = item.itemId;
        entry.itemType = item.itemType;
        entry.envFeatureContainer = FeatureConverter.convert(report.extras);
        entry.reqContext = report.reqContext;
        return entry;
    }

    public final void recordRetry(ReportItem reportItem, int retCode) {
        // Example: the first failure takes retryCount from 0 to 1 and re-queues, the second takes
        // it to 2, and the third takes it to 3 and drops the item. With retryEnabled false the
        // count still rises, but nothing is re-queued.
        reportItem.retryInfo.lastRetCode = retCode;
        // Re-queue while fewer than three attempts were made and the report allows retrying
        if (++reportItem.retryInfo.retryCount < 3 && reportItem.report.retryEnabled) {
            this.cache.add(reportItem);
        }
    }

    /**
     * Drops the call silently when item or report is null or the handler is not ready. Extras are
     * set on the clone, so the caller's report object keeps its own extras field.
     */
    public void reportEvent(RcmdItem item, RecommendReport report) {
        if (item != null && report != null) {
            RecommendReport safeReport = report.clone();
            Map<Integer, String> extras = DeviceInfo.getInstance().collectInfo();
            Map<Integer, String> extrasInner = report.extras;
            if (extrasInner != null) {
                // Device info goes in first and the report's own extras after it, so on a shared
                // key the report's value wins.
                extras.putAll(extrasInner);
            }
            safeReport.extras = extras;
            ReportItem reportItem = new ReportItem(item, safeReport);
            synchronized (this.lock) {
                if (isHandlerReady()) {
                    Message msg = this.handler.obtainMessage(1);
                    msg.obj = reportItem;
                    // handleMessage is called directly rather than posted, so the add runs on this
                    // calling thread while lock is held, not on the handler thread.
                    this.handler.handleMessage(msg);
                }
            }
        }
    }

    /**
     * Returns 0 when nothing is pending, -7 when no ReportService is found, -4 when the reply does
     * not arrive within timeoutMills, and otherwise the code the callback left in result.
     */
    public final int doReport(long timeoutMills) {
        final ReportEventReqList req = new ReportEventReqList();
        req.entries = new ArrayList<>();
        final List<ReportItem> pending = this.cache.getPending();
        for (ReportItem item : pending) {
            req.entries.add(createEventEntry(item.item, item.report));
        }
        ReportEventRespList resp = new ReportEventRespList();
        final SyncResult result = new SyncResult(1);
        if (req.entries.size() == 0) {
            return 0;
        }
        ReportService reportService = ServiceLocator.get(ReportService.class);
        if (reportService != null) {
            final long startTime = System.currentTimeMillis();
            boolean success = false;
            reportService.sendReport(6004, req, resp, 0, new ReportListener() {
                @Override
                public void onFinish(int scene, int onlineRet, int retCode, int dataRetCode, TarsStructBase response) {
                    if (RecommendLog.isEnabled()) {
                        RecommendLog.logInfo(ReportManager.TAG, "doReport(long)", "onFinish: retCode=" + retCode + " dataRetCode=" + dataRetCode + " resp=" + response);
                    }
                    ReportCodeMapper mapper = new ReportCodeMapper(6004, new ReportEventRespList());
                    // A 0 here already implies response is non-null and of class
                    // ReportEventRespList, so the cast in the else branch cannot fail.
                    int ret = mapper.mapResponseCode(onlineRet, retCode, dataRetCode, response);
                    if (RecommendLog.isEnabled()) {
                        RecommendLog.logInfo(ReportManager.TAG, "doReport(long)", "parsed code is:" + ret);
                    }
                    ReportStats.put("report_ret", String.valueOf(ret));
                    long cost = System.currentTimeMillis() - startTime;
                    ReportStats.recordCost("report_cost", ret, cost);
                    // On a mapped failure, every pending item is re-queued with that code and the
                    // code becomes the result; for example, a retCode of -104 gives -4.
                    if (ret != 0) {
                        result.result = ret;
                        for (ReportItem item : pending) {
                            ReportManager.this.recordRetry(item, ret);
                        }
                    } else {
                        ReportEventRespList respList = (ReportEventRespList) response;
                        // If entries is non-null but its size differs from the request's, no item
                        // is marked and result stays 0. Only a null entries list re-queues every
                        // item with ret, which is 0 on this path.
                        if (respList == null || respList.entries == null || respList.entries.size() != req.entries.size()) {
                            if (respList == null || respList.entries == null) {
                                for (ReportItem item : pending) {
                                    result.result = ret;
                                    ReportManager.this.recordRetry(item, ret);
                                }
                            }
                        } else {
                            // Example: three items answered with retCodes 0, 7 and 0 re-queue the
                            // middle item with -3 and leave result at 2. If all three fail, result
                            // stays -3.
                            int successCount = 0;
                            for (int i = 0; i < respList.entries.size(); i++) {
                                if (respList.entries.get(i).retCode != 0) {
                                    result.result = -3;
                                    ReportManager.this.recordRetry(pending.get(i), -3);
                                } else {
                                    successCount++;
                                }
                            }
                            if (successCount > 0) {
                                result.result = successCount;
                            }
                        }
                    }
                    result.latch.countDown();
                }
            }, timeoutMills);
            try {
                // Waits for the same timeoutMills that is also given to sendReport. If this wait
                // expires first, -4 is returned, but a later callback can still re-queue items.
                success = result.latch.await(timeoutMills, TimeUnit.MILLISECONDS);
            } catch (InterruptedException e) {
            }
            if (success) {
                return result.result;
            }
            return -4;
        }
        return -7;
    }

    /**
     * Leaves handler and handlerThread null when TaskService or its thread is unavailable, which
     * isHandlerReady reports as not ready.
     */
    public final void initHandler() {
        TaskService task = ServiceLocator.get(TaskService.class);
        if (task != null) {
            this.handlerThread = task.newFreeHandlerThread("RCMD_Report_Handler");
            if (this.handlerThread != null) {
                this.handlerThread.start();
                this.handler = new ReportHandler(this.handlerThread.getLooper());
            }
        }
    }

    public final boolean isHandlerReady() {
        return this.handlerThread != null && this.handlerThread.isAlive() && this.handler != null;
    }

    public static class RetryInfo implements Serializable {
        public int lastRetCode;
        public int retryCount;

        public RetryInfo(int lastRetCode) {
            this.retryCount = 0;
            this.lastRetCode = lastRetCode;
        }

        @Override
        public String toString() {
            return "retryCount:" + this.retryCount + " lastRetCode:" + this.lastRetCode;
        }
    }

    /**
     * Pairs an item with its report and a RetryInfo that starts at zero attempts with lastRetCode
     * 0; recordRetry updates that RetryInfo in place.
     */
    public static class ReportItem implements Serializable {
        public RetryInfo retryInfo;
        public RecommendReport report;
        public RcmdItem item;

        public ReportItem(RcmdItem item, RecommendReport report) {
            this.item = item;
            this.report = report;
            this.retryInfo = new RetryInfo(0);
        }

        @Override
        public String toString() {
            return "item:" + this.item + "\nreport:" + this.report + "\nretryInfo:" + this.retryInfo;
        }
    }
}
