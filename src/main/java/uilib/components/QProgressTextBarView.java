/*
 * A horizontal, determinate ProgressBar, styled through the platform's horizontal progress
 * attribute.
 */
package uilib.components;

import android.content.Context;
import android.widget.ProgressBar;

public class QProgressTextBarView extends ProgressBar {
    public QProgressTextBarView(Context context) {
        super(context, null, android.R.attr.progressBarStyleHorizontal);
    }
}
