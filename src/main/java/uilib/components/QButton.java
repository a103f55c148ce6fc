/*
 * An AppCompatButton under the library's name, with the code and XML constructors.
 */
package uilib.components;

import android.content.Context;
import android.util.AttributeSet;

public class QButton extends androidx.appcompat.widget.AppCompatButton {
    public QButton(Context context) {
        super(context);
    }

    public QButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
