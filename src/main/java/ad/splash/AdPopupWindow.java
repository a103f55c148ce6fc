/*
 * A PopupWindow with only a context constructor; it adds no behavior of its own.
 */
package ad.splash;

import android.content.Context;
import android.widget.PopupWindow;

/** The floating card beside a native ad. */
public class AdPopupWindow extends PopupWindow {
    public AdPopupWindow(Context context) {
        super(context);
    }
}
