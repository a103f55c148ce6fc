/*
 * Subclass of the feed's MediaVideoView that can be declared in XML: the constructor reads only
 * android:id from the layout's attributes, and a configuration change just asks for a fresh
 * layout.
 */
package com.rendatra.adpoymer.view.lyvideoplayer.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import sdk.shared.core.feeds.video.player.MediaVideoView;

/** The full-screen ad's player, on the feed's MediaPlayer view. */
public class VideoPlayer extends MediaVideoView {

    /** The feed's view takes no attributes, so the layout's id is set here. */
    public VideoPlayer(Context context, AttributeSet attrs) {
        super(context);
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.id});
        setId(a.getResourceId(0, NO_ID));
        // The TypedArray must be recycled once read.
        a.recycle();
    }

    /** The new orientation's size comes with the next layout pass. */
    public void handleConfigurationChanged() {
        requestLayout();
    }
}
