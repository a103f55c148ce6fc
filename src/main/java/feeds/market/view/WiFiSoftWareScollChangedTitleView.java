/*
 * White title bar whose opacity follows the page's scroll offset, rising linearly from transparent
 * at 0 to opaque at FULL_AT_PX pixels; a tap anywhere on it acts as back for the given activity.
 */
package feeds.market.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/** A title bar that fades in as the page scrolls; its back finishes the page. */
public class WiFiSoftWareScollChangedTitleView extends TextView {
    public static final int FULL_AT_PX = 300;

    public WiFiSoftWareScollChangedTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        setBackgroundColor(Color.WHITE);
        setTextColor(Color.BLACK);
    }

    public void attachTo(Activity activity) {
        setOnClickListener(v -> activity.onBackPressed());
    }

    public void reset() {
        setScrollOffset(0);
    }

    public void setTitleText(String title) {
        setText("‹  " + title);
    }

    public void setScrollOffset(int offset) {
        // Negative offsets count as 0; an offset of 150 gives alpha 0.5, and 300 or more gives 1.
        setAlpha(Math.min(1f, Math.max(0, offset) / (float) FULL_AT_PX));
    }
}
