/*
 * Builds a StaticLayout for each text with a fresh paint, choosing size, color and line limit from
 * the key's name alone.
 */
package app.feed.ads;

import android.graphics.Color;
import android.graphics.Paint;
import android.text.StaticLayout;
import android.text.TextPaint;

import app.feeds.sdk.feed.ui.common.util.FeedItemType;
import app.feeds.sdk.feed.view.text.layout.builder.StaticLayoutBuilder;
import app.graphics.DensityUtils;
import framework.util.AppContext;

/** Lays out feed texts by their kind: titles 17dp black in two lines, sources 12dp grey in one. */
public class TextLayoutFactory {
    private static final TextLayoutFactory instance = new TextLayoutFactory();

    public static TextLayoutFactory getInstance() {
        return instance;
    }

    public StaticLayout createLayout(CharSequence text, TextKey key) {
        // Decided by the name's suffix: SHORT_VIDEO_GROUP_TITLE gets the title style and
        // AD_THREE_LONG_IMAGE_SOURCE the source style, so renaming a constant changes its style.
        boolean title = key.name().endsWith("TITLE");
        TextPaint paint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(DensityUtils.dpToPx(AppContext.getContext(), title ? 17 : 12));
        paint.setColor(title ? Color.BLACK : Color.GRAY);
        // If getWidth gives 1080 and 30dp converts to 90, the text is laid out 990 wide.
        int width = FeedItemType.getWidth() - DensityUtils.dpToPx(AppContext.getContext(), 30);
        // Null text becomes empty, so the builder always gets a value.
        return new StaticLayoutBuilder().setMaxLines(title ? 2 : 1).build(text == null ? "" : text, paint, width);
    }

    public enum TextKey {
        AD_BIG_IMAGE_TITLE, AD_BIG_IMAGE_SOURCE, AD_BIG_VIDEO_TITLE, AD_BIG_VIDEO_SOURCE, AD_THREE_IMAGE_TITLE, AD_THREE_IMAGE_SOURCE,
        AD_THREE_LONG_IMAGE_SOURCE, AD_SMALL_IMAGE_TITLE, AD_SMALL_IMAGE_SOURCE, NO_PIC_ITEM_TITLE, NO_PIC_ITEM_SOURCE, ONE_PIC_ITEM_TITLE,
        ONE_PIC_ITEM_SOURCE, THREE_PIC_ITEM_TITLE, THREE_PIC_ITEM_SOURCE, SMALL_VIDEO_ITEM_TITLE, SMALL_VIDEO_ITEM_SOURCE,
        SHORT_VIDEO_GROUP_TITLE, SHORT_VIDEO_ITEM_TITLE
    }
}
