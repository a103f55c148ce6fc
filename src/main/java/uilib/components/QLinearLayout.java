/*
 * A LinearLayout under the library's name, with the code and XML constructors.
 */
package uilib.components;

import android.content.Context;
import android.util.AttributeSet;

public class QLinearLayout extends android.widget.LinearLayout {
    public QLinearLayout(Context context) {
        super(context);
    }

    public QLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
