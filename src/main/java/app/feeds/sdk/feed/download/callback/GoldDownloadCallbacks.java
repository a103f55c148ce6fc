/*
 * Callback types that are told when a gold downloader's refresh or init has completed.
 */
package app.feeds.sdk.feed.download.callback;

public class GoldDownloadCallbacks {
    public interface RefreshCallback {
        void onComplete();
    }

    public interface InitCallback {
        void onComplete();
    }
}
