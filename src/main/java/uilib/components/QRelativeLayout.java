/*
 * A RelativeLayout with only the XML constructor, so it is created by inflation or with attrs.
 */
package uilib.components;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public class QRelativeLayout extends RelativeLayout {
    public QRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
