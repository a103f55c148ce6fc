/*
 * Base for a pull-to-refresh header that holds one child view and resizes it by rewriting that
 * child's layout height. Subclasses report state changes through notifyStateChanged, which
 * setVisibleHeight calls as the height moves around getTriggerHeight.
 */
package uilib.components.list.trigger;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Objects;

import ui.common.list.refresh.RefreshHeightProvider;

public abstract class QBaseRefreshHeaderView extends LinearLayout implements RefreshHeightProvider {

    public View headerView;

    public int lastHeight;

    public abstract int getAction();

    public abstract void initViews();

    public abstract void setState(int state);

    public QBaseRefreshHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.headerView = null;
        this.lastHeight = -1;
        setGravity(49);
        // This runs during construction, before any subclass field initializers, so values that
        // initViews assigns to such fields can be overwritten afterwards.
        initViews();
    }

    public QBaseRefreshHeaderView(Context context) {
        this(context, (AttributeSet) null);
    }

    public void setVisibleHeight(int height) {
        View view = this.headerView;
        if (view != null) {
            // Only values below -2 are clamped: -5 becomes 0, while -1 and -2 pass through as
            // special layout-param heights.
            if (height < -2) {
                this.lastHeight = 0;
                height = 0;
            }
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) view.getLayoutParams();
            // An unchanged height still updates lastHeight, but it fires no notification and skips
            // the relayout.
            if (lp.height == height) {
                this.lastHeight = height;
                return;
            }
            // Notify when shrinking back to the trigger height, or while staying below it
            if (this.lastHeight > getTriggerHeight() && height == getTriggerHeight()) {
                notifyStateChanged();
            }
            // Example with a trigger of 100: going from 40 to 60 notifies, and so does going from
            // 150 to exactly 100.
            if (this.lastHeight < getTriggerHeight() && height < getTriggerHeight()) {
                notifyStateChanged();
            }
            this.lastHeight = height;
            lp.height = height;
            this.headerView.setLayoutParams(lp);
        }
    }

    public abstract void notifyStateChanged();

    @Override
    public void addView(View child) {
        addView(child, (ViewGroup.LayoutParams) null);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        Objects.requireNonNull(child, "child view is null");
        // Each child is given full width and zero height, and the passed params are ignored; the
        // most recently added child becomes headerView.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(-1, 0);
        this.headerView = child;
        super.addView(child, lp);
    }

    public int getVisibleHeight() {
        if (this.headerView == null) {
            return 0;
        }
        Rect rect = new Rect();
        // This gives the clipped on-screen height, which can be less than the height last set.
        this.headerView.getLocalVisibleRect(rect);
        return rect.height();
    }

    public void setOnBannerReadyListener(BannerReadyListener listener) {
    }

    public interface BannerReadyListener {
    }
}
