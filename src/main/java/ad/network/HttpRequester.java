/*
 * Runs the ad SDK's HTTP requests. createTask turns a URL, method, params and headers into a
 * Runnable, which builds an OkHttp request, runs it synchronously and reports through the given
 * callbacks. Callers hand that Runnable to the shared executor, so the request and both callbacks
 * run off the caller's thread.
 */
package ad.network;

import android.content.Context;

import org.json.JSONObject;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/** The ad SDK's HTTP calls, each a task for its own executor. */
public class HttpRequester {
    private static HttpRequester instance;

    /**
     * A cached pool starts a thread when none is idle and reuses idle ones, so concurrent requests
     * don't wait behind each other.
     */
    public final ExecutorService executor = Executors.newCachedThreadPool();
    public final OkHttpClient client = new OkHttpClient.Builder().connectTimeout(10, TimeUnit.SECONDS).build();

    /**
     * The context is not used; one requester serves the whole process.
     */
    public static synchronized HttpRequester getInstance(Context context) {
        if (instance == null) {
            instance = new HttpRequester();
        }
        return instance;
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    /** A "post" sends the params as a JSON body when json is set, else as a form; any other method sends a GET. */
    public Runnable createTask(String url, String method, Map params, Map headers, boolean json,
                               ResultCallback resultCallback, ErrorCallback errorCallback) {
        return () -> {
            Request.Builder request = new Request.Builder().url(url);
            // header() replaces any earlier value with the same name.
            for (Object name : headers.keySet()) {
                request.header(String.valueOf(name), String.valueOf(headers.get(name)));
            }
            // Compared ignoring case, so "POST" also posts; "get" or any other method leaves the
            // builder's default GET with no body.
            if ("post".equalsIgnoreCase(method)) {
                RequestBody body;
                if (json) {
                    body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), new JSONObject(params).toString());
                } else {
                    FormBody.Builder form = new FormBody.Builder();
                    // String.valueOf turns a null value into the text "null".
                    for (Object name : params.keySet()) {
                        form.add(String.valueOf(name), String.valueOf(params.get(name)));
                    }
                    body = form.build();
                }
                request.post(body);
            }
            // Try-with-resources closes the response and frees its connection, even when a
            // callback throws.
            try (Response response = client.newCall(request.build()).execute()) {
                if (response.isSuccessful()) {
                    // The whole body is read into memory before the callback runs.
                    resultCallback.onResult(response.body().string());
                } else {
                    // A non-2xx reply reports, for example, "http 404"; its body is not read.
                    errorCallback.onError("http " + response.code());
                }
            } catch (IOException e) {
                // Only an IOException from the call is turned into an error callback.
                errorCallback.onError(String.valueOf(e));
            }
        };
    }
}
