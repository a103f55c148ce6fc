package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Collections;
import java.util.List;

/*
 * Stand-in for the Pangle (TT) ad SDK, which is not served: only the members the app calls.
 * Ads are plain local placeholders; no network.
 */
public class TTNativeExpressAd {
    private final LinearLayout view;
    private final int interactionType;
    private final List<FilterWord> filterWords;
    private ExpressAdInteractionListener listener;
    private TTDislikeDialogAbstract dislikeDialog;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;

    TTNativeExpressAd(Context context, AdSlot slot, int interactionType) {
        this.interactionType = interactionType;
        this.filterWords = Collections.singletonList(new FilterWord("1", "Not interested: " + slot.codeId));
        view = new LinearLayout(context);
        view.setBackgroundColor(Color.rgb(0xFF, 0xF3, 0xE0));
        TextView label = new TextView(context);
        label.setText("Ad · " + slot.codeId);
        label.setTextColor(Color.BLACK);
        label.setPadding(24, 24, 24, 24);
        view.addView(label, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.DKGRAY);
        close.setGravity(Gravity.CENTER);
        close.setPadding(24, 24, 24, 24);
        view.addView(close);
        label.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(view, interactionType);
        });
        close.setOnClickListener(v -> {
            if (dislikeDialog != null) {
                dislikeDialog.show();
            } else if (dislikeCallback != null) {
                // With no dialog set, a close tap picks the only filter word at once, while the
                // SDK shows its own dislike dialog.
                dislikeCallback.onSelected(0, filterWords.get(0).getName());
            }
        });
    }

    public View getExpressAdView() {
        return view;
    }

    public List<FilterWord> getFilterWords() {
        return filterWords;
    }

    public int getInteractionType() {
        return interactionType;
    }

    public void render() {
        if (listener != null) {
            // Render reports success and show at once with the view's current size, which is zero
            // before layout, unlike the SDK's asynchronous render.
            listener.onRenderSuccess(view, view.getWidth(), view.getHeight());
            listener.onAdShow(view, interactionType);
        }
    }

    public void destroy() {
        listener = null;
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        dislikeDialog = dialog;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        // The listener only ever gets onIdle here, and no download progress is reported.
        listener.onIdle();
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }
}
