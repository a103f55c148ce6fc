/*
 * Gives feed items the full display width in pixels, taken from the app context.
 */
package app.feeds.sdk.feed.ui.common.util;

import framework.util.AppContext;

public class FeedItemType {
    /** A feed item's width: the screen's, in px. */
    public static int getWidth() {
        // Read again on every call rather than cached.
        return AppContext.getContext().getResources().getDisplayMetrics().widthPixels;
    }
}
