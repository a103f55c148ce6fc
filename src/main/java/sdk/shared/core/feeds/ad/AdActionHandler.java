package sdk.shared.core.feeds.ad;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.feed.sdk.module.list.data.ad.FeedAdInfo;

/** A tap on a feed ad opens its landing page. */
public class AdActionHandler {
    public static void onAdClick(Context context, FeedAdInfo adInfo) {
        if (TextUtils.isEmpty(adInfo.landingUrl)) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adInfo.landingUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
