/*
 * A GdtAdapter under another name with no code of its own, so it takes exactly the same fallback
 * path.
 */
package app.ad.adapter;

import android.content.Context;
import android.view.ViewGroup;

import java.util.List;

import app.ad.callback.AdHolder;
import app.ad.callback.AdTracker;
import app.ad.callback.RewardVideoLoader;
import app.ad.model.AdDataContainer;

/** GDT's self-rendered source: like GdtAdapter, it passes the request on. */
public class ZxrAdapter extends GdtAdapter {

    public ZxrAdapter(Context context, String slotId, Object listener, String placement, AdDataContainer.AdConfig adSource,
                      ViewGroup container, List<AdDataContainer.AdConfig> adSources, AdHolder primaryHolder,
                      RewardVideoLoader secondaryHolder, AdTracker tracker, ViewGroup backupContainer, int index) {
        // Passes every argument unchanged. The parent's constructor starts the next source or
        // reports failure before this constructor returns.
        super(context, slotId, listener, placement, adSource, container, adSources, primaryHolder, secondaryHolder, tracker, backupContainer, index);
    }
}
