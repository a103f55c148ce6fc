/*
 * Runs a callable on a chosen executor and lets further steps be chained to run once it finishes.
 * Completion stores the result, marks the task done, then runs queued follow-ups on the completing
 * thread. A follow-up added after completion runs at once on the adding thread. Each continueWith
 * step passes the finished task to its continuation on the given executor and completes a new task
 * with the result.
 */
package app.feeds.sdk.task;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Work on an executor, and steps chained after it, each on its own executor. */
public class Task<T> {
    private static final ExecutorService store = Executors.newSingleThreadExecutor();
    /**
     * Cached pool, so loads run in parallel with no set order.
     */
    private static final ExecutorService load = Executors.newCachedThreadPool();

    /** One thread, so stores run in order. */
    public static final TaskExecutor STORE_EXECUTOR = (runnable, name) -> store.execute(runnable);
    public static final TaskExecutor LOAD_EXECUTOR = (runnable, name) -> load.execute(runnable);

    private T result;
    /**
     * Guarded by this task's lock, together with result and next.
     */
    private boolean done;
    private final List<Runnable> next = new ArrayList<>();

    public static <T> Task<T> execute(Callable<T> callable, TaskExecutor executor, TaskName name) {
        Task<T> task = new Task<>();
        executor.execute(() -> task.complete(callable), name);
        return task;
    }

    public static <T> Task<T> of(Callable<T> callable) {
        return execute(callable, LOAD_EXECUTOR, TaskName.of("task"));
    }

    public <R> Task<R> continueWith(Continuation<T, R> continuation, TaskExecutor executor) {
        Task<R> task = new Task<>();
        whenDone(() -> executor.execute(() -> task.complete(() -> continuation.then(this)), TaskName.of("continuation")));
        return task;
    }

    public synchronized T getResult() {
        return result;
    }

    private void complete(Callable<T> callable) {
        T value = null;
        try {
            value = callable.call();
        } catch (Exception e) {
            app.element.LogUtils.logErrorWithTrace("Task", "task failed", e);
        }
        List<Runnable> then;
        synchronized (this) {
            result = value;
            done = true;
            // Follow-ups are copied under the lock and run outside it, so none of them runs while
            // holding this task's lock.
            then = new ArrayList<>(next);
        }
        for (Runnable runnable : then) {
            runnable.run();
        }
    }

    private void whenDone(Runnable runnable) {
        synchronized (this) {
            // Checking done and queuing under one lock means each follow-up is either queued
            // before completion copies the list, or sees done and runs here. None is lost.
            if (!done) {
                next.add(runnable);
                return;
            }
        }
        runnable.run();
    }
}
