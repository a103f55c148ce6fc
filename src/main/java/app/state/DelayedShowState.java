/*
 * A page state of kind 1 that flags when its immediate and delayed show steps have happened.
 */
package app.state;

import app.page.PageState;

/** A page state shown in two steps: at once, then after a delay. */
public class DelayedShowState extends PageState {
    public boolean shown;
    public boolean shownDelayed;

    public DelayedShowState() {
        kind = 1;
    }

    public void onShow() {
        // The flags only go from false to true; nothing here clears them.
        shown = true;
    }

    public void onShowDelayed() {
        shownDelayed = true;
    }
}
