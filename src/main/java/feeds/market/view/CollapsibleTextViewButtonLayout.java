/*
 * Vertical column of three text views: an info line of version and publish time, the description
 * cut at three lines with an end ellipsis, and a "more" text whose tap lifts the limit and hides
 * itself.
 */
package feeds.market.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

/** An app's description, folded to three lines until its "more" text is tapped, with version and publish time. */
public class CollapsibleTextViewButtonLayout extends LinearLayout {
    public final TextView info;
    public final TextView description;
    public final TextView more;
    private String version = "";
    private String publishTime = "";

    public CollapsibleTextViewButtonLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        info = new TextView(context);
        description = new TextView(context);
        description.setMaxLines(3);
        description.setEllipsize(TextUtils.TruncateAt.END);
        more = new TextView(context);
        more.setOnClickListener(v -> {
            description.setMaxLines(Integer.MAX_VALUE);
            more.setVisibility(GONE);
        });
        addView(info);
        addView(description);
        addView(more);
    }

    public void setVersion(String version) {
        this.version = version;
        // Each setter rebuilds the whole line from both fields, so call order doesn't matter; with
        // version "2.1" and no publish time yet the line reads "2.1  ".
        info.setText(this.version + "  " + publishTime);
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
        info.setText(version + "  " + this.publishTime);
    }

    public void setDescription(CharSequence text, String moreText) {
        description.setText(text);
        more.setText(moreText);
    }

    /**
     * Colors info and description only; the "more" text keeps its own color.
     */
    public void setTextColor(int color) {
        info.setTextColor(color);
        description.setTextColor(color);
    }
}
