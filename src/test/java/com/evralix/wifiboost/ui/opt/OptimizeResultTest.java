/*
 * Tests the optimize result fragment shown by HWOptimizeActivity. It checks the summary and
 * banner, and that the confirm action goes through the reward video to SpeedTestActivity. It also
 * checks that a reward video that fails to load still leads there. Ad choices come from
 * StatConfig.properties, which clearConfig() empties after each test. shown() idles the main
 * looper and then looks the fragment up, so each test reads a fragment that is already on screen.
 */
package com.evralix.wifiboost.ui.opt;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.evralix.wifiboost.Clocks;
import com.evralix.wifiboost.R;
import com.evralix.wifiboost.ui.speed.SpeedTestActivity;
import com.tencent.stat.StatConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import app.api.AppStrings;

@RunWith(RobolectricTestRunner.class)
public class OptimizeResultTest {

    @After
    public void clearConfig() {
        StatConfig.properties.clear();
    }

    static OptimizeResultFragment shown(HWOptimizeActivity activity) {
        // The looper is idled so fragment transactions posted during setup have run before the
        // lookup.
        ShadowLooper.idleMainLooper();
        return (OptimizeResultFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void showsItsBannerAndGoesToTheSpeedTestThroughTheRewardVideo() throws Exception {
        // Each list has one entry of weight 1, so the type chosen is fixed. The video config is
        // enabled with rate 1.0.
        StatConfig.properties.put(AppStrings.AdKeys.adBannerKey, "[{\"type\":3,\"weight\":1}]");
        StatConfig.properties.put(AppStrings.AdKeys.adRewardVideoKey, "{\"enable\":true,\"rate\":1.0}");
        StatConfig.properties.put(AppStrings.AdKeys.adwRewardVideoKey, "[{\"type\":2,\"weight\":1}]");
        HWOptimizeActivity activity = Robolectric.setupActivity(HWOptimizeActivity.class);
        OptimizeResultFragment fragment = shown(activity);
        // Only the fixed start of the summary is checked.
        assertTrue(fragment.optimizeSummary.getText().toString().startsWith("综合性能提升"));
        assertEquals(1, fragment.mBannerView.getChildCount());

        Clocks.click(activity.findViewById(R.id.confirm_action));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpeedTestActivity.class.getName(), next.getComponent().getClassName());
        // The activity must finish after starting the speed test, so back does not return to it.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRewardVideoThatFailsToLoadStillStartsTheSpeedTest() throws Exception {
        StatConfig.properties.put(AppStrings.AdKeys.adRewardVideoKey, "{\"enable\":true,\"rate\":1.0}");
        StatConfig.properties.put(AppStrings.AdKeys.adwRewardVideoKey, "[{\"type\":1,\"weight\":1}]");
        HWOptimizeActivity activity = Robolectric.setupActivity(HWOptimizeActivity.class);
        OptimizeResultFragment fragment = shown(activity);
        // The stub replaces the ad loader after the fragment is shown and before the click. It
        // never answers express ads and reports an error for the reward video, so the confirm path
        // has to continue without a video.
        fragment.ttAdNative = new TTAdNative() {
            @Override
            public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) { }

            @Override
            public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
                listener.onError(40006, "empty code id");
            }
        };
        Clocks.click(activity.findViewById(R.id.confirm_action));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(SpeedTestActivity.class.getName(), next.getComponent().getClassName());
    }
}
