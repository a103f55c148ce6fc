/*
 * Tests the Wi-Fi boost screens: WifiBoostActivity shows BoostFragment, which reveals its items
 * over time and then switches to BoostResultFragment. It also checks the result screen's ad banner
 * and its buttons. Ad behaviour comes from entries put in StatConfig.properties, which the after
 * hook clears so one test's ad settings do not carry into the next. result() skips the reveal by
 * calling onFinished directly.
 */
package com.evralix.wifiboost.ui.boost;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.evralix.wifiboost.Clocks;
import com.evralix.wifiboost.R;
import com.evralix.wifiboost.ui.opt.HWOptimizeActivity;
import com.evralix.wifiboost.ui.speed.SpeedTestActivity;
import com.tencent.stat.StatConfig;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import app.api.AppStrings;

@RunWith(RobolectricTestRunner.class)
public class BoostTest {

    @After
    public void clearConfig() {
        StatConfig.properties.clear();
    }

    static Fragment shown(WifiBoostActivity activity) {
        // The fragment in fragment_container is what the activity shows now; it changes from
        // BoostFragment to BoostResultFragment when the boost ends.
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
    }

    @Test
    public void boostRevealsEightItemsThenShowsTheResult() throws Exception {
        ActivityController<WifiBoostActivity> controller = Robolectric.buildActivity(WifiBoostActivity.class).setup();
        WifiBoostActivity activity = controller.get();
        BoostFragment boost = (BoostFragment) shown(activity);
        // left midway and back: the reveal goes on
        assertTrue(Clocks.runUntil(5000, () -> boost.adapter.getItemCount() > 2));
        // Pausing and resuming partway through must neither restart nor stop the reveal.
        controller.pause().resume();
        assertTrue(Clocks.runUntil(12000, () -> shown(activity) instanceof BoostResultFragment));
        // three section headers and the eight items, all but the last marked done
        assertEquals(11, boost.adapter.getItemCount());
        assertEquals(1, boost.adapter.itemsByType.get(0).size());
        assertEquals(4, boost.adapter.itemsByType.get(1).size());
        assertEquals(3, boost.adapter.itemsByType.get(2).size());
        assertTrue(boost.adapter.itemsByType.get(1).get(3).status);
        assertTrue(!boost.adapter.itemsByType.get(2).get(2).status);
    }

    static BoostResultFragment result() {
        WifiBoostActivity activity = Robolectric.setupActivity(WifiBoostActivity.class);
        // onFinished switches to the result fragment; idling the looper lets that transaction
        // commit before it is looked up.
        activity.onFinished();
        ShadowLooper.idleMainLooper();
        return (BoostResultFragment) shown(activity);
    }

    @Test
    public void resultShowsItsBannerAndGoesOnThroughTheRewardVideo() throws Exception {
        // The reward video is enabled at rate 1.0 with one weighted entry, and the optimize click
        // below must still reach HWOptimizeActivity through it.
        StatConfig.properties.put(AppStrings.AdKeys.adRewardVideoKey, "{\"enable\":true,\"rate\":1.0}");
        StatConfig.properties.put(AppStrings.AdKeys.adwRewardVideoKey, "[{\"type\":1,\"weight\":1}]");
        BoostResultFragment fragment = result();
        assertTrue(fragment.mSummary.getText().toString().startsWith("性能提升"));
        // The banner container holds exactly one child once the fragment has started.
        assertEquals(1, fragment.mBannerView.getChildCount());

        Clocks.click(fragment.getView().findViewById(R.id.ll_optimize));
        Intent next = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(HWOptimizeActivity.class.getName(), next.getComponent().getClassName());
        // The result screen finishes its activity after starting the next one.
        assertTrue(fragment.getActivity().isFinishing());
    }

    @Test
    public void failedAdLoadLeavesTheScreenUsable() throws Exception {
        StatConfig.properties.put(AppStrings.AdKeys.adBannerKey, "[{\"type\":1,\"weight\":1}]");
        StatConfig.properties.put(AppStrings.AdKeys.adRewardVideoKey, "{\"enable\":true,\"rate\":1.0}");
        StatConfig.properties.put(AppStrings.AdKeys.adwRewardVideoKey, "[{\"type\":1,\"weight\":1}]");
        BoostResultFragment fragment = result();
        // Replacing ttAdNative after the fragment started makes every later ad load fail at once
        // with error 40006.
        fragment.ttAdNative = new TTAdNative() {
            @Override
            public void loadNativeExpressAd(AdSlot slot, NativeExpressAdListener listener) {
                listener.onError(40006, "empty code id");
            }

            @Override
            public void loadRewardVideoAd(AdSlot slot, RewardVideoAdListener listener) {
                listener.onError(40006, "empty code id");
            }
        };
        fragment.loadBannerAd();
        // A failed banner load leaves the container with no children.
        assertEquals(0, fragment.mBannerView.getChildCount());

        View speed = fragment.getView().findViewById(R.id.ll_speed);
        // Even with the reward video enabled and its load failing, the speed button still opens
        // SpeedTestActivity.
        Clocks.click(speed);
        Intent next = shadowOf(fragment.getActivity()).getNextStartedActivity();
        assertEquals(SpeedTestActivity.class.getName(), next.getComponent().getClassName());
    }
}
