/*
 * Frame that checks its own visibility on every pre-draw pass while attached, and tells an
 * ExposureListener only about changes: onShown when it becomes shown with some part on screen,
 * onHidden when that stops or it is detached. The exposed flag holds the last state reported.
 */
package com.tencent.ep.feeds.exposure;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/** A feed item's frame that tells its listener when it comes on screen and when it leaves. */
public class ExposureDetectView extends FrameLayout implements ViewTreeObserver.OnPreDrawListener {
    public ExposureListener exposureListener;
    public boolean exposed;

    public ExposureDetectView(Context context) {
        super(context);
    }

    public ExposureDetectView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setExposureListener(ExposureListener listener) {
        exposureListener = listener;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        // The observer is dropped before the forced hide, so a view that was on screen still hears
        // onHidden on detach.
        getViewTreeObserver().removeOnPreDrawListener(this);
        setExposed(false);
        super.onDetachedFromWindow();
    }

    @Override
    public boolean onPreDraw() {
        // isShown needs this view and all its ancestors visible; getGlobalVisibleRect is false
        // when none of the view is on screen. Returning true lets the frame draw.
        setExposed(isShown() && getGlobalVisibleRect(new Rect()));
        return true;
    }

    private void setExposed(boolean now) {
        if (now == exposed) {
            return;
        }
        exposed = now;
        // The flag changes even with no listener, so a listener set later hears only the next
        // change.
        if (exposureListener == null) {
            return;
        }
        if (now) {
            exposureListener.onShown();
        } else {
            exposureListener.onHidden();
        }
    }

    public interface ExposureListener {
        void onShown();

        void onHidden();
    }

    /**
     * No-op base for callers that need only one of the two callbacks.
     */
    public static class SimpleExposureListener implements ExposureListener {
        @Override
        public void onShown() {
        }

        @Override
        public void onHidden() {
        }
    }
}
