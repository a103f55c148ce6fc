/*
 * One-method hook called when a screen pauses.
 */
package framework.service.api.core.locator.report;

/** Told when a screen pauses, where one is provided. */
public interface PauseReporter {
    void report();
}
