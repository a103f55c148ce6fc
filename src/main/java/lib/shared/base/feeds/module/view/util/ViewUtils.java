/*
 * Sets a Drawable as a View's background through one static call.
 */
package lib.shared.base.feeds.module.view.util;

import android.graphics.drawable.Drawable;
import android.view.View;

public class ViewUtils {
    public static void setBackground(View view, Drawable background) {
        view.setBackground(background);
    }
}
