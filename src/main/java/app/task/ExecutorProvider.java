/*
 * Shares one cached thread pool, which creates threads as needed and reuses idle ones.
 */
package app.task;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

public class ExecutorProvider {
    private static final Executor executor = Executors.newCachedThreadPool();

    public static Executor get() {
        return executor;
    }
}
