/*
 * Plain TextView for an app's tags, with only the layout constructor.
 */
package feeds.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/** An app's tags. */
public class WiFiSoftWareTagView extends TextView {
    public WiFiSoftWareTagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
