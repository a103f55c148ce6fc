/*
 * One step of a task chain, turning a finished task into the next result.
 */
package app.feeds.sdk.task;

/** The next step after a task, given the finished task. */
public interface Continuation<T, R> {
    R then(Task<T> task) throws Exception;
}
