/*
 * Builds and caches one-line, centred StaticLayouts for the gold prompt in three static slots:
 * icon, body and text. A template has %gold replaced by the gold count and %icon replaced by a
 * gold drawable, is parsed as HTML, and is laid out in 12dp grey text across the feed item width
 * minus 82dp. prefetch fills all three slots ahead of time using lastGold. Each getCached method
 * returns its slot and rebuilds it when the gold count changes or the slot is empty. GoldIconSpan
 * draws the icon vertically centred in its line.
 */
package app.feeds.gold.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Layout;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ImageSpan;

import com.tencent.ep.feeds.R;

import app.feeds.sdk.task.Continuation;
import app.feeds.sdk.task.Task;
import app.graphics.DensityUtils;
import framework.util.AppContext;
import app.feeds.sdk.feed.ui.common.util.FeedItemType;
import app.feeds.sdk.feed.view.text.layout.builder.StaticLayoutBuilder;

import java.util.concurrent.Callable;

public class GoldTextRenderer {
    /**
     * Written by the getCached methods on the caller's thread and also by prefetch's store steps,
     * so either may replace a slot.
     */
    public static StaticLayout textLayout;
    public static StaticLayout bodyLayout;
    public static StaticLayout iconLayout;
    /**
     * Gold count read by prefetch builds. Each getCached rebuild sets it to the count it built
     * for, so prefetch steps that have not run yet use that count.
     */
    public static int lastGold = 20;

    /**
     * The gold each slot was last built for.
     */
    public static int textGold = 20;
    public static int bodyGold = 20;
    public static int iconGold = 20;

    /**
     * A layout is rebuilt only when currentGold differs from the gold its slot was built for, or
     * the slot is empty. The text is not part of that check.
     */
    public static StaticLayout getCachedText(final Context context, final String text, final int currentGold) {
        // Example: if the slot was built for 20 and the call passes 35, textGold and lastGold
        // become 35 and the slot is rebuilt with this call's text. A second call with 35 and
        // different text returns the cached layout.
        if (textGold != currentGold) {
            textGold = lastGold = currentGold;
            textLayout = createLayout(context, text, currentGold);
        }

        // Reached when the gold matches but the slot was never filled, for example a first call
        // with 20, which equals the initial textGold, before prefetch has stored a layout.
        if (textLayout == null) {
            textLayout = createLayout(context, text, currentGold);
        }

        return textLayout;
    }

    public static StaticLayout getCachedBody(final Context context, final String text, final int currentGold) {
        // Uses the same caching rule as getCachedText, for the body slot.
        if (bodyGold != currentGold) {
            bodyGold = lastGold = currentGold;
            bodyLayout = createLayout(context, text, currentGold);
        }

        if (bodyLayout == null) {
            bodyLayout = createLayout(context, text, currentGold);
        }

        return bodyLayout;
    }

    public static StaticLayout getCachedIcon(final Context context, final String text, final int currentGold) {
        // Uses the same caching rule as getCachedText, for the icon slot.
        if (iconGold != currentGold) {
            iconGold = lastGold = currentGold;
            iconLayout = createLayout(context, text, currentGold);
        }

        if (iconLayout == null) {
            iconLayout = createLayout(context, text, currentGold);
        }

        return iconLayout;
    }

    public static StaticLayout createLayout(final Context context, final String text, final int currentGold) {
        final SpannableString spannable = buildSpannable(context, text, currentGold);
        final TextPaint textPaint = createPaint(context);
        // The text may use the width FeedItemType reports minus 82dp, and the builder limits it to
        // one line centred in that width.
        final int contentWidth = FeedItemType.getWidth() - DensityUtils.dpToPx(context, 82.0F);

        final StaticLayoutBuilder builder = new StaticLayoutBuilder();
        builder.setMaxLines(1);
        builder.setAlignment(Layout.Alignment.ALIGN_CENTER);

        return builder.build(spannable, textPaint, contentWidth);
    }

    public static TextPaint createPaint(final Context context) {
        final TextPaint contentPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        contentPaint.setStyle(Paint.Style.FILL);
        contentPaint.setTextSize(DensityUtils.dpToPx(context, 12.0F));
        contentPaint.setColor(Color.parseColor("#AAAAAA"));

        return contentPaint;
    }

    public static SpannableString buildSpannable(final Context context, final String text, final int currentGold) {
        String content = text;
        int gold = currentGold;

        // Every %gold is replaced with the decimal count before the icon is handled; for example
        // "Get %gold" with 35 becomes "Get 35".
        if (!TextUtils.isEmpty(content) && content.contains("%gold")) {
            final String tmp = String.valueOf(gold);
            content = content.replace("%gold", tmp);
        }

        // the placeholder becomes two tabs; the first one carries the gold icon
        boolean hasIcon = false;
        int iconPos = 0;
        if (!TextUtils.isEmpty(content) && content.contains("%icon")) {
            // iconPos is the index of the first %icon in the plain string, after %gold replacement
            // but before HTML parsing. Every %icon is replaced, but only this position gets the
            // span.
            iconPos = content.indexOf("%icon");
            hasIcon = true;
            content = content.replace("%icon", "\t\t");
        }

        SpannableString spannable = SpannableString.valueOf(Html.fromHtml(content));

        if (hasIcon) {
            // The drawable is loaded from the app context, while its size comes from the
            // context passed in here.
            final Drawable drawable = AppContext.getContext().getResources().getDrawable(R.drawable.tmps_feed_ic_gold);
            // The icon is a 12dp square, the same as the 12dp text size set in createPaint.
            drawable.setBounds(0, 0, DensityUtils.dpToPx(context, 12.0F), DensityUtils.dpToPx(context, 12.0F));
            // The span covers one character, the first tab, so the icon takes its place and the
            // second tab is left as text.
            spannable.setSpan(new GoldIconSpan(drawable), iconPos, iconPos + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        return spannable;
    }

    /**
     * The steps run one after another: build icon, store it, build body, store it, build text,
     * store it. Each build reads lastGold when it runs. Builds after the first run on
     * LOAD_EXECUTOR, and stores run on STORE_EXECUTOR.
     */
    public static void prefetch(final Context context, final String iconText,
                                final String bodyText, final String text) {
        Task.of(new Callable<StaticLayout>() {
            @Override
            public StaticLayout call() throws Exception {
                return GoldTextRenderer.createLayout(context, iconText, getLastGold());
            }
        }).continueWith(new Continuation<StaticLayout, Void>() {
            @Override
            public Void then(Task<StaticLayout> task) throws Exception {
                iconLayout = task.getResult();
                return null;
            }
        }, Task.STORE_EXECUTOR).continueWith(new Continuation<Void, StaticLayout>() {
            @Override
            public StaticLayout then(Task<Void> task) throws Exception {
                // lastGold is read when this step runs, so a getCached rebuild that happened after
                // the icon build makes the body use the newer count.
                return GoldTextRenderer.createLayout(context, bodyText, getLastGold());
            }
        }, Task.LOAD_EXECUTOR).continueWith(new Continuation<StaticLayout, Void>() {
            @Override
            public Void then(Task<StaticLayout> task) throws Exception {
                bodyLayout = task.getResult();
                return null;
            }
        }, Task.STORE_EXECUTOR).continueWith(new Continuation<Void, StaticLayout>() {
            @Override
            public StaticLayout then(Task<Void> task) throws Exception {
                return GoldTextRenderer.createLayout(context, text, getLastGold());
            }
        }, Task.LOAD_EXECUTOR).continueWith(new Continuation<StaticLayout, Void>() {
            @Override
            public Void then(Task<StaticLayout> task) throws Exception {
                textLayout = task.getResult();
                return null;
            }
        }, Task.STORE_EXECUTOR);
    }

    public static int getLastGold() {
        return lastGold;
    }

    /**
     * Draws the gold icon vertically centred in its line and reports font metrics centred on the
     * icon's midpoint.
     */
    public static class GoldIconSpan extends ImageSpan {

        public GoldIconSpan(Drawable drawable) {
            super(drawable);
        }

        @Override
        public void draw(Canvas canvas, CharSequence text,
                         int start, int end, float x,
                         int top, int y, int bottom, Paint paint) {
            Drawable b = getDrawable();
            canvas.save();
            // Centres the drawable between the line's top and bottom. For example, a line from 0
            // to 40 with an icon 24 tall gives (40 - 0 - 24) / 2 + 0 = 8, with bounds.bottom
            // serving as the height because the bounds start at 0.
            int transY = (bottom - top - b.getBounds().bottom) / 2 + top;
            canvas.translate(x, transY);
            b.draw(canvas);
            canvas.restore();
        }

        @Override
        public int getSize(Paint paint, CharSequence text,
                           int start, int end,
                           Paint.FontMetricsInt fm) {
            Drawable d = getDrawable();
            Rect rect = d.getBounds();

            // When fm is null only the width is wanted, so the metrics are left unchanged.
            if (fm != null) {
                Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
                int fontHeight = fmPaint.bottom - fmPaint.top;
                int drHeight = rect.bottom - rect.top;

                // Places the ascent and descent a quarter of the font height either side of the
                // icon's midpoint. For example, an icon 36 tall with font height 40 gives top 18 -
                // 10 = 8 and bottom 18 + 10 = 28, so ascent and top become -28 and descent and
                // bottom become 8.
                int top = drHeight / 2 - fontHeight / 4;
                int bottom = drHeight / 2 + fontHeight / 4;

                fm.ascent = -bottom;
                fm.top = -bottom;
                fm.bottom = top;
                fm.descent = top;
            }

            // The width is the right edge of the bounds, which is the 12dp set in buildSpannable
            // because the bounds start at 0.
            return rect.right;
        }
    }
}
