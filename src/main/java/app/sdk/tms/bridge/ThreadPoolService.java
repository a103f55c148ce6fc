package app.sdk.tms.bridge;

import android.os.HandlerThread;
import android.os.Looper;

import com.tencent.qqpimsecure.wificore.api.proxy.service.IThreadPoolService;

import sdk.thread.ThreadManager;

/**
 * Gives the Wi-Fi core a looper and task execution, both backed by the thread manager.
 */
public class ThreadPoolService implements IThreadPoolService {
    private final ThreadManager manager;

    public ThreadPoolService(ThreadManager manager) {
        this.manager = manager;
    }

    public Looper getLooper() {
        return manager.getLooper();
    }

    @Override
    public void addTask(Runnable task, String name) {
        // The name is passed along to the thread manager together with the task.
        manager.execute(task, name);
    }

    /** A thread of its own for the caller to start. */
    public HandlerThread newFreeHandlerThread(String name) {
        // Returned unstarted; the caller must call start before using its looper.
        return new HandlerThread(name);
    }
}
