package app.task;

import java.util.concurrent.Executor;
import java.util.concurrent.FutureTask;

/** Work run on an executor whose result the caller waits for; fallback() when it fails. */
public abstract class ResultTask<T> {
    private FutureTask<T> future;

    public abstract T doTask();

    public abstract T fallback();

    /**
     * Each call replaces the stored future, so getResult waits only for the latest run.
     */
    public void execute(Executor executor) {
        future = new FutureTask<>(this::doTask);
        executor.execute(future);
    }

    public T getResult() {
        try {
            // Blocks until doTask ends. An exception from doTask, an interrupt, or no earlier
            // execute (null future) all lead to fallback.
            return future.get();
        } catch (Exception e) {
            return fallback();
        }
    }
}
