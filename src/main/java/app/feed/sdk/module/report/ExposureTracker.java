/*
 * Keeps one report queue per channel and appends exposure, click, play and ad-play reports to it
 * as plain text lines. Each line starts with its event word, followed by the call's arguments in
 * parameter order, joined by single spaces. Callers get a channel's tracker from forChannel and
 * read the queued lines from reports.
 */
package app.feed.sdk.module.report;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** A channel's feed reports, queued to send (the feed report server can't be had here, so they stay). */
public class ExposureTracker {
    /**
     * Guarded by forChannel's lock, because a bare HashMap would not tolerate concurrent creation.
     * Trackers are never removed.
     */
    private static final Map<Integer, ExposureTracker> trackers = new HashMap<>();

    /**
     * Copy-on-write, so threads can add and iterate at the same time without clashing.
     */
    public final List<String> reports = new CopyOnWriteArrayList<>();

    public static synchronized ExposureTracker forChannel(int channel) {
        ExposureTracker tracker = trackers.get(channel);
        // The first request for a channel creates its tracker, and later requests get that same
        // one.
        if (tracker == null) {
            tracker = new ExposureTracker();
            trackers.put(channel, tracker);
        }
        return tracker;
    }

    public void record(String reportInfo, long requestTime, String title) {
        // Info "a", time 5 and title "t" become "exposure a 5 t". Null parts print as "null".
        reports.add("exposure " + reportInfo + " " + requestTime + " " + title);
    }

    public void reportClick(String contentId, int contentType, int position, String title) {
        reports.add("click " + contentId + " " + contentType + " " + position + " " + title);
    }

    public void reportPlay(String contentId, int contentType, int time, long duration, int percent, String title) {
        reports.add("play " + contentId + " " + contentType + " " + time + " " + duration + " " + percent + " " + title);
    }

    public void reportAdPlay(String contentId, int contentType, long position, boolean finished, long duration, boolean seekBack, String title) {
        reports.add("adplay " + contentId + " " + contentType + " " + position + " " + finished + " " + duration + " " + seekBack + " " + title);
    }
}
