package uilib.components;

import android.content.Context;
import android.widget.ProgressBar;

/** A spinner, shown while loading. */
public class QLoadingView extends ProgressBar {
    public QLoadingView(Context context, int style) {
        super(context);
        setIndeterminate(true);
    }

    public void startLoading() {
        setVisibility(VISIBLE);
    }
}
