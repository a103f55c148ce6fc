/*
 * ProgressBar whose padding is converted from dp to pixels with dip2px; startLoading and
 * stopLoading switch indeterminate spinning on and off.
 */
package com.tencent.ep.feeds.feed.transfer.ui;

import android.content.Context;
import android.widget.ProgressBar;

import app.graphics.DensityUtils;

/** The feed's loading spinner, with the given padding in dp around it. */
public class FeedsLoadingView extends ProgressBar {

    public FeedsLoadingView(Context context, int paddingDp) {
        super(context);
        int padding = DensityUtils.dip2px(context, paddingDp);
        setPadding(padding, padding, padding, padding);
        // Starts non-indeterminate, so nothing spins until startLoading.
        stopLoading();
    }

    public void startLoading() {
        setIndeterminate(true);
    }

    public void stopLoading() {
        setIndeterminate(false);
    }
}
