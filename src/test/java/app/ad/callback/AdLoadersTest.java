/*
 * Robolectric tests that drive the splash, native and reward video loaders and record every
 * listener callback as a string in events, then compare the whole list. Each test calls
 * Clocks.startStandIns before building a loader, either directly or through a helper. It then
 * waits with Clocks.runUntil, which takes a limit in milliseconds and a condition. JUnit creates a
 * new instance for each test, so events starts empty every time.
 */
package app.ad.callback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.FrameLayout;

import com.baidu.mobad.feeds.NativeResponse;
import com.evralix.wifiboost.Clocks;
import com.rendatra.adpoymer.activity.LyVideoActivity;
import com.rendatra.adpoymer.view.NativeAdView2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.ad.listener.NativeListener;
import app.ad.listener.SplashListener;
import app.ad.listener.VideoListener;
import app.ad.model.NativeAdItem;
import app.ad.params.AdParams;
import sdk.internal.ads.model.FeedAdWrapper;

@RunWith(RobolectricTestRunner.class)
public class AdLoadersTest {
    /**
     * Shared by every listener in a test, so the order of entries is the order in which the
     * callbacks fired.
     */
    final List<String> events = new ArrayList<>();

    NativeListener natives() {
        return new NativeListener() {
            public void onAdLoaded(ArrayList<NativeAdItem> items) {
                for (NativeAdItem item : items) {
                    // Records adType and title; the title comes from a FeedAdWrapper, and
                    // otherwise the object must be a NativeResponse.
                    events.add(item.adType + " " + (item.adObject instanceof FeedAdWrapper
                            ? ((FeedAdWrapper) item.adObject).getTitle() : ((NativeResponse) item.adObject).getTitle()));
                }
            }
            public void onAdViewsLoaded(List<NativeAdView2> views) { events.add("views " + views.size()); }
            public void onAdFailed(String message) { events.add("failed " + message); }
            public void onAdDisplay() { events.add("display"); }
            public void onAdClick() { events.add("click"); }
        };
    }

    @Test
    public void splashFromTheConfigShowsInItsContainerAndIsDismissed() throws Exception {
        Clocks.startStandIns();
        Activity activity = Robolectric.setupActivity(Activity.class);
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        new SplashAdLoader(activity, "baidu", container, new SplashListener() {
            public void onAdDismissed() { events.add("dismissed"); }
            public void onAdFailed(String message) { events.add("failed " + message); }
            public void onAdClick() { events.add("click"); }
        });
        // The first wait needs the splash view in the container; the second needs some event, and
        // that event must be dismissal alone, with no failure or click.
        assertTrue(Clocks.runUntil(10000, () -> container.getChildCount() > 0));
        assertTrue(Clocks.runUntil(10000, () -> !events.isEmpty()));
        assertEquals("[dismissed]", events.toString());
    }

    @Test
    public void nativeAdsComeFromTheAdServerWhichHearsTheirArrival() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        NativeAdLoader loader = nativeLoader(activity, null);
        // A baseline for the server's report counter, so the last assertion proves a new report
        // arrived after this fetch.
        int reports = Clocks.adServer.reports.get();
        loader.fetchNativeAd(activity, "fmobi", 2, natives());
        assertTrue(Clocks.runUntil(10000, () -> events.size() == 2));
        // Two ads requested and two delivered, each recorded as adType followed by its title.
        assertEquals("[fmobizxr natives ad 1 for fmobi, fmobizxr natives ad 2 for fmobi]", events.toString());
        assertTrue(Clocks.runUntil(5000, () -> Clocks.adServer.reports.get() > reports));
    }

    @Test
    public void aSourceWithoutAdsFallsBackToTheNextByPriority() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        NativeAdLoader loader = nativeLoader(activity, null);
        // The fmobi part of this id yields no ads, and the single result has adType bdzxr, as from
        // the next source.
        loader.fetchNativeAd(activity, "fmobi:empty-baidu", 1, natives());
        assertTrue(Clocks.runUntil(10000, () -> !events.isEmpty()));
        assertEquals("[bdzxr Baidu ad · fmobi:empty-baidu]", events.toString());
    }

    @Test
    public void withTheConfigKeptEachSpaceIdUsesItsOwn() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        // config_default keeps the config, so a second fetch for another space id must use that
        // id's own source, shown by the bdzxr prefix.
        NativeAdLoader loader = nativeLoader(activity, "config_default");
        loader.fetchNativeAd(activity, "fmobi", 1, natives());
        assertTrue(Clocks.runUntil(10000, () -> events.size() == 1));
        loader.fetchNativeAd(activity, "baidu", 1, natives());
        assertTrue(Clocks.runUntil(10000, () -> events.size() == 2));
        assertTrue(events.get(1), events.get(1).startsWith("bdzxr "));
    }

    @Test
    public void nativeAdsForAnApplicationContextFail() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        NativeAdLoader loader = nativeLoader(activity, null);
        // The application context cannot be cast to Activity; the loader reports that exception's
        // message through onAdFailed instead of throwing.
        loader.fetchNativeAd(activity.getApplication(), "fmobi", 1, natives());
        // A condition that is never true turns this into a plain 2000 ms wait, long enough for any
        // late callback to appear.
        Clocks.runUntil(2000, () -> false);
        assertEquals("[failed android.app.Application cannot be cast to android.app.Activity]", events.toString());
    }

    @Test
    public void rewardVideoWithNoPlatformItCanShowFails() throws Exception {
        // The helper has already waited for the first event, and for this id that event is a lone
        // onAdFailed.
        cachedVideo(Robolectric.setupActivity(Activity.class), "zxr");
        assertEquals("[adFailed 无相应平台]", events.toString());
    }

    @Test
    public void rewardVideoIsCachedThenShownToItsEnd() throws Exception {
        RewardVideoLoader loader = cachedVideo(Robolectric.setupActivity(Activity.class), "baidu");
        assertTrue(loader.hasAdapter());
        loader.showAd();
        // A 200 ms wait, so the finish and close callbacks of the shown video can arrive.
        Clocks.runUntil(200, () -> false);
        assertEquals("[cache, finish, close]", events.toString());
    }

    @Test
    public void ownSourceRewardVideoPlaysTheVideoTheAdServerGives() throws Exception {
        Activity activity = Robolectric.setupActivity(Activity.class);
        cachedVideo(activity, "fmobi:reward").showAd();
        // showAd starts the video activity instead of playing inline; the started intent is read
        // from the shadow activity.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(LyVideoActivity.class.getName(), intent.getComponent().getClassName());
        // the player is told of the served file, as the device's player would read it
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(LyVideoActivity.adList.get(0).content.videoUrl),
                new ShadowMediaPlayer.MediaInfo(3000, 0));
        LyVideoActivity video = Robolectric.buildActivity(LyVideoActivity.class, intent).setup().get();
        // MediaInfo gives the served file a length of 3000 ms and no preparation delay. Idling the
        // main looper for 4 seconds, past that length, lets playback end, so the activity reports
        // finish and close and then finishes itself.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals("[cache, finish, close]", events.toString());
        assertTrue(video.isFinishing());
    }

    /** The native loader, configured in the given mode (null: the default). */
    static NativeAdLoader nativeLoader(Activity activity, String configMode) throws Exception {
        Clocks.startStandIns();
        NativeAdLoader loader = NativeAdLoader.getInstance(activity);
        AdParams params = new AdParams(activity);
        params.configMode = configMode;
        loader.requestConfig(params);
        return loader;
    }

    /** A reward video loaded for the slot, once its first event has come. */
    RewardVideoLoader cachedVideo(Activity activity, String spaceId) throws Exception {
        Clocks.startStandIns();
        RewardVideoLoader loader = RewardVideoLoader.getInstance(activity);
        loader.configure(new AdParams(activity));
        // Each callback is recorded by name, and failures with their message, so tests compare
        // plain strings.
        loader.loadVideo(activity, spaceId, "app-1", "video-1", 0, 0, new VideoListener() {
            public void onCache(String index) { events.add("cache"); }
            public void onAdClick(String index) { events.add("click"); }
            public void onFinish(String index) { events.add("finish"); }
            public void onClose(String index) { events.add("close"); }
            public void onFailed(String index, String message) { events.add("failed " + message); }
            public void onAdFailed(String message) { events.add("adFailed " + message); }
        });
        // Returns only once an event has arrived, so the caller can assert on the loading outcome
        // straight away.
        assertTrue(Clocks.runUntil(10000, () -> !events.isEmpty()));
        return loader;
    }
}
