/*
 * Maps animation time t from 0 to 1 through four parabolas of the same steepness. 7.5625 is 2.75
 * squared, so the first parabola reaches 1 exactly at t = 1/2.75. Each later arc dips below 1 by a
 * quarter of the previous dip: to 0.75, 0.9375, then 0.984375.
 */
package com.rendatra.adpoymer.view;

import android.animation.TimeInterpolator;

/** Bounce ease-out: falls in and bounces three times, each lower, to rest at 1. */
public class BounceEaseInterpolator implements TimeInterpolator {
    @Override
    public float getInterpolation(float t) {
        if (t < 1 / 2.75f) {
            return 7.5625f * t * t;
        } else if (t < 2 / 2.75f) {
            // Example: t = 0.5 shifts to 0.5 - 0.5455 = -0.0455, giving 7.5625 * 0.00207 + 0.75 ≈
            // 0.766.
            t -= 1.5f / 2.75f;
            return 7.5625f * t * t + 0.75f;
        } else if (t < 2.5f / 2.75f) {
            t -= 2.25f / 2.75f;
            return 7.5625f * t * t + 0.9375f;
        }
        t -= 2.625f / 2.75f;
        // At t = 1 the shift leaves 0.0455, and 7.5625 * 0.00207 + 0.984375 = 1, so the animation
        // ends at rest.
        return 7.5625f * t * t + 0.984375f;
    }
}
