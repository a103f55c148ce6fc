/*
 * Holds a task's name as given; of makes a new instance on each call.
 */
package app.feeds.sdk.task;

/** A task's name, for its thread and logs. */
public class TaskName {
    public final String name;

    private TaskName(String name) {
        this.name = name;
    }

    public static TaskName of(String name) {
        return new TaskName(name);
    }
}
