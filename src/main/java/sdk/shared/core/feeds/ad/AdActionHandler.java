/*
 * Opens ad destinations with an ACTION_VIEW intent.
 */
package sdk.shared.core.feeds.ad;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import app.feed.sdk.module.list.data.ad.FeedAdInfo;

/** A tap on an ad opens where it leads: a feed ad its landing page. */
public class AdActionHandler {
    public static void onAdClick(Context context, FeedAdInfo adInfo) {
        // adInfo must be non-null; only landingUrl is used.
        openUrl(context, adInfo.landingUrl);
    }

    /** Opens the address in the app that shows it; nothing without an address or such an app. */
    public static void openUrl(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        try {
            // NEW_TASK lets a non-Activity context start the viewer. Uri.parse does not validate
            // the text, so a malformed address also ends in the swallowed
            // ActivityNotFoundException.
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
