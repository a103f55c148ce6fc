/*
 * Holds the single registry of feed report, state and click listeners. Senders iterate its public
 * lists directly.
 */
package app.feeds.sdk.feed.event;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.feeds.sdk.feed.event.listener.ClickListener;
import app.feeds.sdk.feed.event.listener.ReportListener;
import app.feeds.sdk.feed.event.listener.StateListener;

/** Who hears the feed's report, download-state and click events. */
public class ReportRegistry {
    /**
     * Created when the class loads, so get never returns null.
     */
    private static final ReportRegistry instance = new ReportRegistry();

    /**
     * Copy-on-write, so a listener can be added while others are being iterated. A listener added
     * twice is held, and called, twice.
     */
    public final List<ReportListener> reportListeners = new CopyOnWriteArrayList<>();
    public final List<StateListener> stateListeners = new CopyOnWriteArrayList<>();
    public final List<ClickListener> clickListeners = new CopyOnWriteArrayList<>();

    public static ReportRegistry get() {
        return instance;
    }

    public void addReportListener(ReportListener listener) {
        reportListeners.add(listener);
    }

    public void addStateListener(StateListener listener) {
        stateListeners.add(listener);
    }

    public void addClickListener(ClickListener listener) {
        clickListeners.add(listener);
    }
}
