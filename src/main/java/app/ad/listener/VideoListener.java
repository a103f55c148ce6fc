/*
 * Reward video callbacks, keyed by request index. A config failure reaches onAdFailed, which
 * carries no index, rather than onFailed, so it can't be matched to a request.
 */
package app.ad.listener;

/** A reward video's events; each names the request by its index. */
public interface VideoListener {
    void onCache(String index);

    void onAdClick(String index);

    void onFinish(String index);

    void onClose(String index);

    void onFailed(String index, String message);

    void onAdFailed(String message);

    /** A config failure is a failure to load. */
    default void onError(String message) {
        onAdFailed(message);
    }
}
