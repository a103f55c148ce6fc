/*
 * Collects a line limit and an alignment, then builds a static text layout from them in one call.
 */
package app.feeds.sdk.feed.view.text.layout.builder;

import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

/** Lays out text in a width, ended with "…" past its line limit. */
public class StaticLayoutBuilder {
    /**
     * No line limit until setMaxLines is called, so end ellipsizing only takes effect once a limit
     * is set.
     */
    private int maxLines = Integer.MAX_VALUE;
    private Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;

    public StaticLayoutBuilder setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        return this;
    }

    public StaticLayoutBuilder setAlignment(Layout.Alignment alignment) {
        this.alignment = alignment;
        return this;
    }

    public StaticLayout build(CharSequence text, TextPaint paint, int width) {
        // A negative width is clamped to 0. The whole text is laid out, so null text throws.
        // StaticLayout.Builder needs API 23 or later.
        return StaticLayout.Builder.obtain(text, 0, text.length(), paint, Math.max(width, 0))
                .setAlignment(alignment).setMaxLines(maxLines).setEllipsize(TextUtils.TruncateAt.END).build();
    }
}
