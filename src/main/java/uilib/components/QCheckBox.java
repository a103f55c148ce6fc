/*
 * An AppCompatCheckBox under the library's name, with the code and XML constructors.
 */
package uilib.components;

import android.content.Context;
import android.util.AttributeSet;

public class QCheckBox extends androidx.appcompat.widget.AppCompatCheckBox {
    public QCheckBox(Context context) {
        super(context);
    }

    public QCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
