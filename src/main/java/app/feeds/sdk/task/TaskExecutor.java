/*
 * Runs a runnable wherever the implementer chooses, given a task name.
 */
package app.feeds.sdk.task;

public interface TaskExecutor {
    void execute(Runnable runnable, TaskName name);
}
