/*
 * An AppCompatTextView that can take a text appearance chosen by style name at runtime.
 */
package uilib.components;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/** The UI library's text view. */
public class QTextView extends AppCompatTextView {
    public QTextView(Context context) {
        super(context);
    }

    public QTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Applies the text appearance style of that name; no name or an unknown one changes nothing. */
    public void setTextStyleByName(String name) {
        // The name is looked up as a style in the app's own package, and getIdentifier returns 0
        // when no such style exists.
        int style = name == null ? 0 : getResources().getIdentifier(name, "style", getContext().getPackageName());
        if (style != 0) {
            // This single-argument setTextAppearance needs API level 23 or later.
            setTextAppearance(style);
        }
    }
}
