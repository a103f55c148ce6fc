/*
 * An AppCompatTextView under the library's name, with the code and XML constructors.
 */
package uilib.components;

import android.content.Context;
import android.util.AttributeSet;

public class QIconFontView extends androidx.appcompat.widget.AppCompatTextView {
    public QIconFontView(Context context) {
        super(context);
    }

    public QIconFontView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
