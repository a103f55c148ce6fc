/*
 * Adds an item view to a parent and animates it falling with a sideways curve while it fades out.
 * When the animation ends, the item is removed again. Each start call draws fresh random values
 * from the shared Random, so items started with the same config take different paths.
 */
package sdk.ad.core.helper;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import com.rendatra.adpoymer.view.FallingLayout;

import java.util.Random;

/**
 * Drops one item down its parent: from a random x up to initX, along a quadratic bezier whose
 * control point swings up to xRand aside (bezierFactor times as far as the end point), over
 * animLength plus up to animLengthRand, then takes it away.
 */
public class AdSplashAnimator {
    public final FallingLayout.FallingConfig config;
    /**
     * One Random per animator; it is reused across start calls rather than reseeded.
     */
    public final Random random = new Random();

    public AdSplashAnimator(FallingLayout.FallingConfig config) {
        this.config = config;
    }

    public void start(final View item, final ViewGroup parent) {
        // The item must not already have a parent, or addView throws IllegalStateException.
        parent.addView(item, new ViewGroup.LayoutParams(config.itemWidth, config.itemHeight));
        // startX is uniform over 0..initX inclusive. A negative initX is clamped to 0, so the
        // bound is always at least 1 for nextInt.
        final float startX = random.nextInt(Math.max(config.initX, 0) + 1);
        // swing is uniform over -xRand..xRand. xRand must not be negative, since nextInt throws on
        // a non-positive bound. Example: xRand 20 gives nextInt(41) minus 20.
        final float swing = random.nextInt(2 * config.xRand + 1) - config.xRand;
        // The divisor is at least 1, and the division is in float. Example: swing 12 and
        // bezierFactor 4 give endX = startX + 3.
        final float endX = startX + swing / Math.max(config.bezierFactor, 1);
        // length is the vertical distance added to initY, not a time. animLengthRand must not be
        // negative for nextInt.
        final float length = config.animLength + random.nextInt(config.animLengthRand + 1);
        // The running time is animDuration alone; none of the random values affect it.
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f).setDuration(config.animDuration);
        animator.addUpdateListener(animation -> {
            float t = animation.getAnimatedFraction();
            // Quadratic bezier in x from startX through control point startX + swing to endX.
            // Example: startX 50, swing 12, endX 53 at t 0.5 gives 12.5 + 31 + 13.25 = 56.75.
            item.setTranslationX((1 - t) * (1 - t) * startX + 2 * t * (1 - t) * (startX + swing) + t * t * endX);
            item.setTranslationY(config.initY + t * length);
            // Alpha falls as 1 - t², staying nearly opaque early and reaching 0 exactly at the
            // end.
            item.setAlpha(1 - t * t);
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the view on end undoes the addView, so the same item view can be
                // started again.
                parent.removeView(item);
            }
        });
        animator.start();
    }
}
