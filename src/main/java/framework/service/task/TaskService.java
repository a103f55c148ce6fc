/*
 * Runs named tasks on a cached thread pool, starts urgent ones on new threads, and hands out
 * unstarted HandlerThreads.
 */
package framework.service.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import android.os.HandlerThread;

/** Background tasks, each on a pool thread named after it, and looper threads of their own. */
public class TaskService {
    private final ExecutorService pool = Executors.newCachedThreadPool();

    public void addTask(Runnable task, String name) {
        pool.execute(() -> {
            // The pool reuses threads, so each task renames its thread before running.
            Thread.currentThread().setName(name);
            task.run();
        });
    }

    /** A task that must not wait behind others: it gets a thread of its own at once. */
    public void addUrgentTask(Runnable task, String name) {
        new Thread(task, name).start();
    }

    /** A looper thread for the caller to start. */
    public HandlerThread newFreeHandlerThread(String name) {
        // Its looper exists only after start.
        return new HandlerThread(name);
    }
}
