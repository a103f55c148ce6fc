/*
 * Builds the ad server's URLs from the stored distribute address and sends ad requests and event
 * reports through the shared HttpRequester. serverUrl replaces the last path segment of that
 * address with "ad" or "report". requestAd sends a GET with the slot's fields as query parameters
 * and hands the reply to the caller's callbacks. report posts a JSON body and only logs the
 * outcome.
 */
package ad.network;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

import app.ad.model.AdDataContainer;
import app.ad.model.AdType;
import app.element.LogUtils;

/**
 * The ad server's client: ad requests and tracking reports go to the server beside the distribute
 * URL (preferences "init_urls", key "distribute"), at ad and report.
 */
public class AdCacheManager {
    private static AdCacheManager instance;

    public final HttpRequester http;

    public AdCacheManager(Context context) {
        // Every manager built here uses the one HttpRequester, so all ad calls share its executor
        // and OkHttp client.
        http = HttpRequester.getInstance(context);
    }

    /**
     * Only the first call's context is used; later calls return the same manager whatever context
     * they pass.
     */
    public static synchronized AdCacheManager getInstance(Context context) {
        if (instance == null) {
            instance = new AdCacheManager(context);
        }
        return instance;
    }

    public static String serverUrl(Context context, String path) {
        // The address is read on every call, so a new value in preferences takes effect on the
        // next request.
        String distribute = context.getSharedPreferences("init_urls", 0).getString("distribute", "http://api.sdk.example/v4/distribute");
        // Keeps everything up to and including the last slash. A value ending in "/v4/distribute"
        // with path "ad" ends in "/v4/ad". With no slash, lastIndexOf gives -1, the prefix is
        // empty and the result is just the path.
        return distribute.substring(0, distribute.lastIndexOf('/') + 1) + path;
    }

    public void requestAd(String slotId, AdType type, Context context, ResultCallback resultCallback, ErrorCallback errorCallback,
                          int index, String platformId, String adUnitId) {
        // Uri.Builder percent-encodes each value; the type goes out as the enum constant's name,
        // e.g. natives.
        String url = Uri.parse(serverUrl(context, "ad")).buildUpon()
                .appendQueryParameter("slotId", slotId)
                .appendQueryParameter("type", String.valueOf(type))
                .appendQueryParameter("index", String.valueOf(index))
                .appendQueryParameter("platformId", platformId)
                .appendQueryParameter("adUnitId", adUnitId)
                .build().toString();
        // Empty param and header maps with method "get" make a plain GET; both callbacks then run
        // on an executor thread, not on the caller's.
        http.getExecutor().execute(http.createTask(url, "get", new HashMap(), new HashMap(), false, resultCallback, errorCallback));
    }

    /** Type 1 arrival or error, 2 exposure, 3 click, 4 download finished; with where the touch went down and up. */
    public void report(Context context, AdDataContainer.AdConfig adConfig, int type, int sub, String store,
                       int downX, int downY, int upX, int upY, int rawDownX, int rawDownY, int rawUpX, int rawUpY, View view) {
        Map<String, Object> params = new HashMap<>();
        // A null adConfig still sends the report, with null platformId and adUnitId values.
        params.put("platformId", adConfig == null ? null : adConfig.getPlatformId());
        params.put("adUnitId", adConfig == null ? null : adConfig.getAdUnitId());
        params.put("type", type);
        params.put("sub", sub);
        params.put("store", store);
        // Eight numbers are joined by commas in a fixed order. For example, down 10,20, up 12,22
        // and raw 110,320 to 112,322 give "10,20,12,22,110,320,112,322".
        params.put("touch", downX + "," + downY + "," + upX + "," + upY + "," + rawDownX + "," + rawDownY + "," + rawUpX + "," + rawUpY);
        // Posted as JSON. Both callbacks only write to the log, so a failed report is neither
        // retried nor passed back to the caller.
        http.getExecutor().execute(http.createTask(serverUrl(context, "report"), "post", params, new HashMap(), true,
                body -> LogUtils.logInfo("AdCacheManager", "reported " + type),
                message -> LogUtils.logError("AdCacheManager", "report " + type + " failed: " + message)));
    }
}
