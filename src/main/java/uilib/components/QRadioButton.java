/*
 * An AppCompatRadioButton under the library's name, with the code and XML constructors.
 */
package uilib.components;

import android.content.Context;
import android.util.AttributeSet;

public class QRadioButton extends androidx.appcompat.widget.AppCompatRadioButton {
    public QRadioButton(Context context) {
        super(context);
    }

    public QRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
