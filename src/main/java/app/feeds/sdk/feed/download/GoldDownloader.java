/*
 * Keeps one gold downloader per feed id and supplies its state texts from the app's string
 * resources. init and refresh call their callback's onComplete synchronously on the caller's
 * thread, before they return.
 */
package app.feeds.sdk.feed.download;

import android.content.Context;

import com.tencent.ep.feeds.R;

import java.util.HashMap;
import java.util.Map;

import app.feeds.sdk.feed.download.callback.GoldDownloadCallbacks;
import framework.util.AppContext;

/**
 * A feed's gold texts by download state (0 download, 1 install, 2 open; %gold is the coins,
 * %icon the coin). They are the app's own strings: the gold server can't be had, so init and
 * refresh complete with them at once.
 */
public class GoldDownloader {
    /**
     * Guarded by get's lock. Entries are created on first request and never removed.
     */
    private static final Map<Integer, GoldDownloader> downloaders = new HashMap<>();

    /**
     * Set by attach. getString uses the app context, not this one.
     */
    public Context context;

    public static synchronized GoldDownloader get(int feedId) {
        GoldDownloader downloader = downloaders.get(feedId);
        if (downloader == null) {
            downloader = new GoldDownloader();
            downloaders.put(feedId, downloader);
        }
        return downloader;
    }

    public void init(GoldDownloadCallbacks.InitCallback callback) {
        callback.onComplete();
    }

    public void refresh(GoldDownloadCallbacks.RefreshCallback callback) {
        callback.onComplete();
    }

    public String getString(int state) {
        // Any state other than 0 or 1, including negative ones, gets the open text. For example,
        // both 2 and 7 map to it.
        return AppContext.getContext().getString(state == 0 ? R.string.tmps_feed_gold_download
                : state == 1 ? R.string.tmps_feed_gold_install : R.string.tmps_feed_gold_open);
    }

    public void attach(Context context) {
        this.context = context;
    }
}
