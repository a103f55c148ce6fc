/*
 * Displays an ad's image in a centred, focusable popup over the activity. The constructor starts
 * loading the image and reports a load failure to the InsertListener. showPopup opens the popup,
 * records the impression and wires a tap to report the click, let the ad handle it and close the
 * popup. Every close, by tap or otherwise, reaches the listener as onAdDismissed.
 */
package com.rendatra.adpoymer.view;

import android.app.Activity;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;

import app.ad.listener.InsertListener;
import imageloader.element.core.ImageLoader;
import sdk.internal.ads.model.FeedAdWrapper;

/** An interstitial from the ad server: the ad's picture in a popup over the activity; a tap opens the ad. */
public class PopupAdView extends ImageView {
    public final FeedAdWrapper ad;
    public final InsertListener listener;

    public PopupAdView(Activity activity, FeedAdWrapper ad, InsertListener listener) {
        super(activity);
        this.ad = ad;
        this.listener = listener;
        // Keeps the image's aspect ratio when the wrap-content popup sizes the view.
        setAdjustViewBounds(true);
        ImageLoader.getInstance().load(ad.getImageUrl(), new ImageLoader.ImageLoadCallback() {
            @Override
            public void onSuccess(android.graphics.drawable.Drawable drawable) {
                setImageDrawable(drawable);
            }

            @Override
            public void onFailure(Exception e) {
                // String.valueOf turns a null message into the text "null", so the listener never
                // receives a null string.
                listener.onAdFailed(String.valueOf(e.getMessage()));
            }
        });
    }

    public void showPopup() {
        // The last argument makes the popup focusable, so it takes key events such as back.
        PopupWindow popup = new PopupWindow(this, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popup.setOnDismissListener(listener::onAdDismissed);
        setOnClickListener(v -> {
            listener.onAdClick();
            ad.handleClick(getContext(), v);
            // Dismissing here also fires the dismiss listener, so a tap reports onAdClick and then
            // onAdDismissed.
            popup.dismiss();
        });
        // The cast holds because the constructor takes an Activity as the view's context.
        popup.showAtLocation(((Activity) getContext()).getWindow().getDecorView(), Gravity.CENTER, 0, 0);
        // Recorded after showAtLocation, once the popup is on screen.
        ad.recordImpression(getContext(), this);
    }
}
