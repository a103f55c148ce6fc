/*
 * An adapter that never loads an ad itself. Its constructor either starts the next configured
 * source at once or reports failure, so by the time it exists the request has moved on. Failure
 * goes to the first listener field that is set, checked in the order splash, insert, banner,
 * native, video.
 */
package app.ad.adapter;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

import app.ad.callback.AdHolder;
import app.ad.callback.AdTracker;
import app.ad.callback.RewardVideoLoader;
import app.ad.model.AdDataContainer;

/**
 * GDT source. Its SDK can't be had here (only a stand-in without these formats), so the request
 * goes on to the next source by priority, or fails through the placement's listener.
 */
public class GdtAdapter extends BaseAdAdapter {

    public GdtAdapter(Context context, String slotId, Object listener, String placement, AdDataContainer.AdConfig adSource,
                      ViewGroup container, List<AdDataContainer.AdConfig> adSources, AdHolder primaryHolder,
                      RewardVideoLoader secondaryHolder, AdTracker tracker, ViewGroup backupContainer, int index) {
        // The base class takes the arguments in its own order and tags this adapter with the
        // vendor name "gdt". The listener fields checked below are read only after it returns.
        super(context, slotId, placement, adSource, "gdt", listener, adSources, container, primaryHolder, secondaryHolder, tracker, backupContainer);
        AdDataContainer.AdConfig next = getNextAdSource();
        if (next != null) {
            // index is used only here, passed on to the next source.
            startVendorAdapter(context, next, primaryHolder, secondaryHolder, tracker, index);
        } else if (splashListener != null) {
            // Only one listener hears the failure, the first non-null one in this chain; with none
            // set, the failure goes nowhere.
            splashListener.onAdFailed("无广告返回");
        } else if (insertListener != null) {
            insertListener.onAdFailed("无广告返回");
        } else if (bannerListener != null) {
            bannerListener.onAdFailed("无广告返回");
        } else if (nativeListener != null) {
            nativeListener.onAdFailed("无广告返回");
        } else if (videoListener != null) {
            videoListener.onAdFailed("无广告返回");
        }
    }

    /** Nothing was loaded to show. */
    @Override
    public void showAd() {
    }
}
