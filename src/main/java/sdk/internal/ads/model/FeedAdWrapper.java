/*
 * Wraps an ad-server AdItem for self-rendered display. Its getters read texts and image URLs
 * straight from ad.content. It sends the impression ping on HttpRequester's executor, and it opens
 * the click URL through AdActionHandler.openUrl.
 */
package sdk.internal.ads.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import ad.network.HttpRequester;
import app.ad.model.response.AdItem;
import app.element.LogUtils;
import sdk.shared.core.feeds.ad.AdActionHandler;

/** A self-rendered ad from the ad server: its texts and pictures, its impression ping and its click target. */
public class FeedAdWrapper {
    /**
     * Every getter dereferences ad.content, so both ad and its content must be non-null.
     */
    public final AdItem ad;

    public FeedAdWrapper(AdItem ad) {
        this.ad = ad;
    }

    public String getTitle() {
        return ad.content.title;
    }

    public String getDesc() {
        return ad.content.desc;
    }

    public String getImageUrl() {
        return ad.content.imageUrl;
    }

    public String getIconUrl() {
        return ad.content.iconUrl;
    }

    public void recordImpression(Context context, View view) {
        // An ad without an impression URL sends nothing.
        if (TextUtils.isEmpty(ad.content.impressionUrl)) {
            return;
        }
        // The request is queued on the requester's executor, so this method returns before the
        // ping is sent. Both outcomes are only logged with the ad id, and a failure is never
        // retried.
        HttpRequester http = HttpRequester.getInstance(context);
        http.getExecutor().execute(http.createTask(ad.content.impressionUrl, "get", new java.util.HashMap(), new java.util.HashMap(), false,
                body -> LogUtils.logInfo("FeedAdWrapper", "impression " + ad.id),
                message -> LogUtils.logError("FeedAdWrapper", "impression " + ad.id + " failed: " + message)));
    }

    public void handleClick(Context context, View view) {
        // An empty or missing click URL, or no app to open it, makes the click do nothing.
        AdActionHandler.openUrl(context, ad.content.clickUrl);
    }
}
