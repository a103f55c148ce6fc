/*
 * A SwitchCompat toggle that adds no behavior of its own; its two constructors serve creation from
 * code and inflation from an XML layout.
 */
package uilib.components;

import android.content.Context;
import android.util.AttributeSet;

public class QSwitchCheckBox extends androidx.appcompat.widget.SwitchCompat {
    public QSwitchCheckBox(Context context) {
        super(context);
    }

    public QSwitchCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
