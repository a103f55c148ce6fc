/*
 * Acts as the per-feed front end to GoldDownloader for the gold UI. One controller per feed id is
 * kept in a static map, and each one forwards init, refresh, text lookup and attach to its feed's
 * downloader. Constructing a controller starts init and asks GoldTextRenderer to prefetch layouts
 * from strings 0, 1 and 2. refresh and init each use an AtomicBoolean to skip new requests while
 * one of that kind is pending, and the downloader's completion callback clears the flag. A new
 * listener receives the default state (0 gold, icon shown, not animated) as soon as it is added.
 */
package app.feeds.gold.ui;

import android.content.Context;

import framework.util.AppContext;
import app.feeds.sdk.feed.download.GoldDownloader;
import app.feeds.sdk.feed.download.callback.GoldDownloadCallbacks;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

public class GoldFeedController {
    public static Map<Integer, GoldFeedController> instances = new HashMap<>();
    public List<Listener> listeners = new CopyOnWriteArrayList<>();
    /**
     * Every listener gets this state when added; nothing in this class changes it afterward.
     */
    public GoldState defaultState = new GoldState(0, true, false);

    public AtomicBoolean initialized = new AtomicBoolean(false);
    public AtomicBoolean refreshing = new AtomicBoolean(false);
    public int feedId;

    /**
     * The class lock ensures that concurrent first calls for one id build only one controller, and
     * so run init and prefetch once.
     */
    public static GoldFeedController getInstance(final int id) {
        synchronized (GoldFeedController.class) {
            GoldFeedController instance = instances.get(id);
            if (instance == null) {
                instance = new GoldFeedController(id);
                instances.put(id, instance);
            }

            return instance;
        }
    }

    public void refresh() {
        // A refresh is skipped while one is pending. The flag returns to false only in onComplete,
        // so if the downloader never calls back, no later refresh is sent.
        if (refreshing.get()) {
            return;
        }

        refreshing.set(true);
        requestRefresh();
    }

    public final void requestRefresh() {
        GoldDownloader.get(feedId).refresh(new GoldDownloadCallbacks.RefreshCallback() {
            @Override
            public void onComplete() {
                refreshing.set(false);
            }
        });
    }


    public void init() {
        // initialized is true only while an init request is pending. onComplete sets it back to
        // false, so a later init() call starts a fresh request.
        if (initialized.get()) {
            return;
        }

        initialized.set(true);
        initGold();
    }

    public final void initGold() {
        GoldDownloader.get(feedId).init(new GoldDownloadCallbacks.InitCallback() {
            @Override
            public void onComplete() {
                initialized.set(false);
            }
        });
    }

    public String getText(int state) {
        return GoldDownloader.get(feedId).getString(state);
    }

    public void attach(Context context) {
        GoldDownloader.get(feedId).attach(context);
    }

    public void addListener(Listener listener) {
        // A listener that is already stored is neither stored nor called again. Otherwise the
        // default state is delivered first and the listener is stored afterward; null is ignored.
        if (listeners.contains(listener)) {
            return;
        }

        if (listener != null) {
            listener.onStateChanged(defaultState.goldCount, defaultState.showIcon, defaultState.animated);
            listeners.add(listener);
        }
    }


    public void removeListener(Listener listener) {
        // Removing a listener that was never added does nothing.
        if (!listeners.contains(listener)) {
            return;
        }

        if (listener != null) {
            listeners.remove(listener);
        }
    }

    public interface Listener {
        void onStateChanged(final int current, final boolean showIcon, final boolean animated);
    }

    public GoldFeedController(final int id) {
        this.feedId = id;
        // init is started before prefetch. prefetch takes string 0 for the icon slot, 1 for the
        // body slot and 2 for the text slot.
        init();

        GoldTextRenderer.prefetch(AppContext.getContext(),
                GoldDownloader.get(feedId).getString(0),
                GoldDownloader.get(feedId).getString(1),
                GoldDownloader.get(feedId).getString(2));
    }

    /**
     * Holds what listeners receive: a gold count plus flags for showing the icon and animating.
     */
    public class GoldState {
        public int goldCount;
        public boolean showIcon;
        public boolean animated;

        public GoldState(final int goldCount, final boolean showIcon, final boolean animated) {
            this.goldCount = goldCount;
            this.showIcon = showIcon;
            this.animated = animated;
        }
    }
}
