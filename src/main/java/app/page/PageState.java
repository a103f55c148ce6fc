/*
 * Base for page states; BasePage casts kind 1 states to DelayedShowState.
 */
package app.page;

public abstract class PageState {
    public int kind;
}
