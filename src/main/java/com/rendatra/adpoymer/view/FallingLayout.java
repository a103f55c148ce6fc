/*
 * Drops images down across the layout one at a time. startFalling adds a count of items to a
 * FallingTicker, which reposts itself every 500 ms. While items are pending, each tick sends
 * message 1 to a FallingHandler, which adds a ResourceImageView and starts an AdSplashAnimator
 * with the layout's FallingConfig. The config is read from styled attributes on first use, after
 * measuring has set moveRange. release stops the loop by dropping the ticker and handler.
 */
package com.rendatra.adpoymer.view;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.rendatra.adpoymer.R;

import sdk.ad.core.helper.AdSplashAnimator;

import java.lang.ref.WeakReference;
import java.util.Random;

/**
 * A Layout from which imgs falls down.
 */

public class FallingLayout extends RelativeLayout {

    /**
     * Built on the first falling item and then kept, so later size changes don't affect it.
     */
    public FallingConfig config;

    public FallingTicker ticker;

    /**
     * Layout width minus item width, passed to the config as the default start x.
     */
    public int moveRange;

    public FallingHandler handler;
    public int baseWidth;
    public int layoutWidth;
    public int itemWidth;
    public int itemHeight;

    /**
     * One entry is picked at random per item, and all four entries name the same image.
     */
    public int[] drawableIds = new int[]{
            R.drawable.money0,
            R.drawable.money0,
            R.drawable.money0,
            R.drawable.money0,
    };

    public Random random = new Random();
    public AttributeSet attrs;
    public int defStyleAttr;

    // region constructors

    public FallingLayout(Context context) {
        this(context, null);
    }

    public FallingLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FallingLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Kept so that loadConfig can read the styled attributes later, once the layout is
        // measured.
        this.attrs = attrs;
        this.defStyleAttr = defStyleAttr;

        loadItemSize();
    }

    // endregion

    // region public methods

    /**
     * Begin to falling the items.
     * @param num number of items to fall
     */
    public void startFalling(int num) {
        // A count of zero adds nothing. Any other count is added to the pending total.
        if (num == 0) {
            return;
        }

        if (this.ticker == null) {
            ticker = new FallingTicker();
        }

        // The handler and first tick are created once, and later calls only add to the running
        // ticker's pending count.
        if (handler == null) {
            handler = new FallingHandler(this);
            // Posted before schedule sets the delay, but it runs later on the message queue, so it
            // already sees 500 ms.
            handler.post(ticker);
        }

        // drop one item every 500 msecs
        ticker.schedule(500, num);
    }

    /**
     * reset falling ticker, dropping the pending items
     */
    public void clearPending() {
        // Leaves the ticker running with nothing pending, so it keeps reposting without adding
        // items.
        if (ticker != null) {
            ticker.reset();
        }
    }

    public void release() {
        if (handler != null) {
            // Removes only the tick posted through this handler. Ticks reposted with the view's
            // postDelayed stop at run's check once ticker and handler are null, and a later
            // startFalling builds both again.
            handler.removeCallbacks(ticker);

            ticker = null;
            handler = null;
        }
    }


    // endregion

    // region private methods

    public void addFallingItem() {
        ResourceImageView item = new ResourceImageView(getContext());
        int idIndex = random.nextInt(drawableIds.length);
        item.setDrawable(drawableIds[idIndex]);

        if (config == null) {
            // config should load after measured, not in constructor.
            loadConfig();
        }

        new AdSplashAnimator(config).start(item, this);

    }


    public final void loadConfig() {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.FallingLayout,
                defStyleAttr, 0);
        // moveRange is the default start x, and 0 is the default start y. baseWidth equals
        // itemWidth, as set by loadItemSize.
        config = FallingConfig.fromTypedArray(ta, moveRange, 0, baseWidth, itemWidth, itemHeight);

        ta.recycle();
    }

    public final void loadItemSize() {
        // Decoded only to read the item's pixel size and then recycled. That size sets both the
        // item width and the base width.
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.money0);
        itemWidth = bitmap.getWidth();
        itemHeight = bitmap.getHeight();
        baseWidth = itemWidth;
        bitmap.recycle();
    }

    // endregion

    // region  Override methods

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        layoutWidth = getMeasuredWidth();

        // For a 1080-pixel layout and a 120-pixel item, moveRange is 960.
        moveRange = layoutWidth - itemWidth;
    }

    // endregion

    // region helper classes

    public class FallingHandler extends Handler {
        /**
         * handleMessage returns early once this reference is cleared.
         */
        public WeakReference<FallingLayout> layoutRef;

        public FallingHandler(FallingLayout layout) {
            this.layoutRef = new WeakReference<>(layout);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            FallingLayout fallingLayout = layoutRef.get();
            if (fallingLayout == null) {
                return;
            }

            // Message 1 is the only one sent here, by FallingTicker, once for each pending item.
            if (msg.what == 1) {
                FallingLayout.this.addFallingItem();
            }
        }
    }

    /**
     * Runs every delay and drops one item per run while pending is above zero. Counts from
     * separate schedule calls add up.
     */
    public class FallingTicker implements Runnable {

        public long delay = 0;
        public int pending = 0;

        public void reset() {
            pending = 0;
        }

        public void schedule(long delay, int pending) {
            this.delay = delay;
            this.pending += pending;
        }

        @Override public void run() {
            // avoid ticking after this view destroyed, or after release replaced this ticker
            FallingHandler handler = FallingLayout.this.handler;
            if (handler == null || ticker != this) {
                return;
            }

            if (pending > 0) {
                handler.sendEmptyMessage(1);

                pending--;
            }

            // Reposts even when nothing is pending, so a later schedule starts dropping within one
            // delay.
            postDelayed(this, delay);
        }
    }


    public static class FallingConfig {
        public int initX;
        public int initY;

        public int xRand;
        public int animLengthRand;

        public int animLength;

        public int bezierFactor;

        public int animDuration;

        public int itemWidth;
        public int itemHeight;

        public int baseWidth;

        /**
         * Each value comes from the attribute when it is set, otherwise from the passed start
         * position or the library's dimen and integer resources. Dimensions are cut down to whole
         * pixels.
         */
        public static FallingConfig fromTypedArray(TypedArray ta, int initX, int initY,
                int baseWidth, int width, int height) {
            FallingConfig config = new FallingConfig();

            Resources res = ta.getResources();

            config.initX = (int) ta.getDimension(R.styleable.FallingLayout_initX, initX);
            config.initY = (int) ta.getDimension(R.styleable.FallingLayout_initY, initY);
            config.xRand =
                    (int) ta.getDimension(R.styleable.FallingLayout_xRand, res.getDimensionPixelOffset(
                            R.dimen.falling_anim_bezier_x_rand));
            config.animLengthRand = (int) ta.getDimension(R.styleable.FallingLayout_animLengthRand,
                    res.getDimensionPixelOffset(R.dimen.falling_anim_length_rand));

            config.animLength = (int) ta.getDimension(R.styleable.FallingLayout_animLength,
                    res.getDimensionPixelOffset(R.dimen.falling_anim_length));

            config.bezierFactor = ta.getInteger(R.styleable.FallingLayout_bezierFactor,
                    res.getInteger(R.integer.falling_anim_bezier_factor));

            config.animDuration = ta.getInteger(R.styleable.FallingLayout_anim_duration,
                    res.getInteger(R.integer.falling_anim_duration));

            config.baseWidth = baseWidth;
            config.itemWidth = width;
            config.itemHeight = height;

            return config;
        }
    }

    // endregion
}
