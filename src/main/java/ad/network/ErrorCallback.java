/*
 * Receives a request's failure as text: an HTTP status or an exception string.
 */
package ad.network;

public interface ErrorCallback {
    void onError(String message);
}
