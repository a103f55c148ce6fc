/*
 * Gives a pull-to-refresh list the height it compares the pull against.
 */
package ui.common.list.refresh;

public interface RefreshHeightProvider {
    /** The pulled height at which a refresh starts. */
    int getTriggerHeight();
}
