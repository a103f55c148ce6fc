package framework.service.task;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Background tasks, each on a pool thread named after it. */
public class TaskService {
    private final ExecutorService pool = Executors.newCachedThreadPool();

    public void addTask(Runnable task, String name) {
        pool.execute(() -> {
            Thread.currentThread().setName(name);
            task.run();
        });
    }
}
