/*
 * A lazily created process-wide holder of a cached worker pool and one named HandlerThread.
 */
package sdk.thread;

import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** The SDK's worker pool and its one looper thread. */
public class ThreadManager {
    private static ThreadManager instance;

    private final ExecutorService pool = Executors.newCachedThreadPool();
    private final HandlerThread looperThread = new HandlerThread("wifi-core");

    public static synchronized ThreadManager getInstance() {
        if (instance == null) {
            // Created under the class lock, so concurrent first calls still share one instance.
            instance = new ThreadManager();
        }
        return instance;
    }

    private ThreadManager() {
        // Starting the thread here means getLooper has a looper to return; getLooper waits until
        // the thread's looper is ready.
        looperThread.start();
    }

    public Looper getLooper() {
        return looperThread.getLooper();
    }

    public void execute(Runnable task, String name) {
        pool.execute(() -> {
            // Cached pool threads are reused, so a thread keeps the last task's name until its
            // next task renames it.
            Thread.currentThread().setName(name);
            task.run();
        });
    }
}
