/*
 * An AppCompatImageView under the library's name, with the code and XML constructors.
 */
package uilib.components;

import android.content.Context;
import android.util.AttributeSet;

public class QImageView extends androidx.appcompat.widget.AppCompatImageView {
    public QImageView(Context context) {
        super(context);
    }

    public QImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
