/*
 * Keeps one reporter per scene id and appends formatted show and hide lines to its list.
 */
package sdk.shared.core.feeds.exposure;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** A scene's show and hide reports, queued to send (the feed report server can't be had here, so they stay). */
public class ExposureReporter {
    /**
     * A plain HashMap, read and written only inside the synchronized getInstance.
     */
    private static final Map<Integer, ExposureReporter> reporters = new HashMap<>();

    /**
     * A CopyOnWriteArrayList, so readers can iterate while other threads append.
     */
    public final List<String> reports = new CopyOnWriteArrayList<>();

    /**
     * The first call for a scene creates its reporter. Later calls for the same id return that
     * same object for the life of the process.
     */
    public static synchronized ExposureReporter getInstance(int sceneId) {
        ExposureReporter reporter = reporters.get(sceneId);
        if (reporter == null) {
            reporter = new ExposureReporter();
            reporters.put(sceneId, reporter);
        }
        return reporter;
    }

    public void reportShow(String contentId, int contentType, int kind, int position, String title) {
        // Fields are joined by single spaces. Example: reportShow("a1", 2, 0, 5, "Cat") adds "show
        // a1 2 0 5 Cat".
        reports.add("show " + contentId + " " + contentType + " " + kind + " " + position + " " + title);
    }

    public void reportHide(String contentId, int contentType, int kind, int position, String title) {
        reports.add("hide " + contentId + " " + contentType + " " + kind + " " + position + " " + title);
    }
}
