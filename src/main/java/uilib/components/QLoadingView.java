/*
 * An indeterminate ProgressBar that is shown or hidden by visibility alone.
 */
package uilib.components;

import android.content.Context;
import android.widget.ProgressBar;

/** A spinner, shown while loading. */
public class QLoadingView extends ProgressBar {
    public QLoadingView(Context context, int style) {
        super(context);
        // Indeterminate, so it spins without a progress value.
        setIndeterminate(true);
    }

    public QLoadingView(Context context, android.util.AttributeSet attrs) {
        super(context, attrs);
        setIndeterminate(true);
    }

    public void startLoading() {
        setVisibility(VISIBLE);
    }

    public void start() {
        // Same as startLoading.
        startLoading();
    }

    public void stop() {
        // GONE takes it out of layout as well as out of sight.
        setVisibility(GONE);
    }
}
