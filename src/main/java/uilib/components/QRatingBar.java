/*
 * An AppCompatRatingBar under the library's name, with the code and XML constructors.
 */
package uilib.components;

import android.content.Context;
import android.util.AttributeSet;

public class QRatingBar extends androidx.appcompat.widget.AppCompatRatingBar {
    public QRatingBar(Context context) {
        super(context);
    }

    public QRatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
