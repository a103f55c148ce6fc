/*
 * Native ad callbacks. Results arrive either as items or as finished views, followed by display
 * and click events. onError falls through to onAdFailed unless it is overridden.
 */
package app.ad.listener;

import com.rendatra.adpoymer.view.NativeAdView2;

import java.util.ArrayList;
import java.util.List;

import app.ad.model.NativeAdItem;

/** Native ads delivered as items, or as ready views when the source likes them; and the views' events. */
public interface NativeListener {
    void onAdLoaded(ArrayList<NativeAdItem> items);

    void onAdViewsLoaded(List<NativeAdView2> views);

    void onAdFailed(String message);

    void onAdDisplay();

    void onAdClick();

    /** A config failure is a failure to load. */
    default void onError(String message) {
        onAdFailed(message);
    }
}
