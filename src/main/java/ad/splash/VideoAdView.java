/*
 * A FrameLayout holding a click URL fixed at construction. show makes it visible, and
 * handleAdClick passes the view's context and that URL to AdActionHandler.openUrl.
 */
package ad.splash;

import android.content.Context;
import android.widget.FrameLayout;

import sdk.shared.core.feeds.ad.AdActionHandler;

/** Hosts a video ad: shows it, and carries out a tap on it by opening its click target. */
public class VideoAdView extends FrameLayout {
    public final String clickUrl;

    public VideoAdView(Context context, String clickUrl) {
        super(context);
        this.clickUrl = clickUrl;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void handleAdClick() {
        AdActionHandler.openUrl(getContext(), clickUrl);
    }
}
