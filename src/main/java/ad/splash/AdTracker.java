/*
 * Static helpers for ad views. report turns a touch's float coordinates into whole numbers and
 * forwards the event to AdCacheManager.report. createMarkView builds a small label view that marks
 * content as an ad.
 */
package ad.splash;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import ad.network.AdCacheManager;
import app.ad.model.AdDataContainer;

/** An ad view's tracking: its events go to the ad server's report; the mark labels an ad as one. */
public class AdTracker {

    public static void report(Context context, AdDataContainer.AdConfig adConfig, int type, int sub,
                              float downX, float downY, float upX, float upY,
                              float rawDownX, float rawDownY, float rawUpX, float rawUpY, long pressMillis, View view) {
        // The casts truncate toward zero, so 12.7 becomes 12; pressMillis goes out as the report's
        // store text.
        AdCacheManager.getInstance(context).report(context, adConfig, type, sub, String.valueOf(pressMillis),
                (int) downX, (int) downY, (int) upX, (int) upY, (int) rawDownX, (int) rawDownY, (int) rawUpX, (int) rawUpY, view);
    }

    public static View createMarkView(Context context, ViewGroup parent) {
        TextView mark = new TextView(context);
        // Fixed label text.
        mark.setText("广告");
        mark.setTextSize(10);
        mark.setTextColor(Color.WHITE);
        // ARGB with alpha 0x99 out of 0xFF gives a partly transparent black behind the white text.
        // The parent is not used, and the view is not attached to it.
        mark.setBackgroundColor(0x99000000);
        return mark;
    }
}
