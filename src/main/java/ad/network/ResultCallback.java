/*
 * Receives the body of a successful response as one string, on the executor thread.
 */
package ad.network;

public interface ResultCallback {
    void onResult(String body);
}
