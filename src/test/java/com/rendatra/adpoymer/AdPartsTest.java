/*
 * Robolectric tests for parts of the ad library, each built on its own. The download receiver must
 * record a finished file and start the installer. The video activity must play the first ad and
 * close at its end. The native ad view must bind text, report exposure and open the click URL. The
 * decorative views must keep their ratio and remove the children they drop. The shared state is
 * static: AdDownloadManager.downloadInfoMap and the listener handed to LyVideoActivity.setup, both
 * filled before the code under test runs.
 */
package com.rendatra.adpoymer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.TextView;

import com.rendatra.adpoymer.activity.LyVideoActivity;
import com.rendatra.adpoymer.config.DownloadCompleteReceiver;
import com.rendatra.adpoymer.view.FallingLayout;
import com.rendatra.adpoymer.view.LyCustomImageView;
import com.rendatra.adpoymer.view.NativeAdView2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.ad.listener.NativeListener;
import app.ad.listener.VideoListener;
import app.ad.model.AdDataContainer;
import app.ad.model.NativeAdItem;
import app.ad.model.response.AdItem;
import sdk.ad.core.data.AdDownloadInfo;
import sdk.ad.core.download.AdDownloadManager;
import sdk.internal.ads.model.FeedAdWrapper;

@RunWith(RobolectricTestRunner.class)
public class AdPartsTest {

    @Test
    public void finishedDownloadIsRecordedAndGoesToTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File apk = new File(Environment.getExternalStorageDirectory(), "AdPoymerDownLoad/game.apk");
        apk.getParentFile().mkdirs();
        // The file gets a few bytes so the receiver has a real file to pass to the installer.
        Files.write(apk.toPath(), new byte[]{1, 2, 3});
        AdItem ad = new AdItem();
        ad.id = "ad-7";
        // The entry is keyed by file name. The receiver must find it under game.apk and fill in
        // its filePath.
        AdDownloadManager.downloadInfoMap.put("game.apk", new AdDownloadInfo(ad, new AdDataContainer.AdConfig()));
        DownloadManager downloads = (DownloadManager) app.getSystemService(Context.DOWNLOAD_SERVICE);
        // The shadow DownloadManager returns an id. The broadcast carries that id so the receiver
        // can find the request's destination file.
        long id = downloads.enqueue(new DownloadManager.Request(Uri.parse("http://ads.example/game.apk")).setDestinationUri(Uri.fromFile(apk)));

        new DownloadCompleteReceiver().onReceive(app, new Intent(DownloadManager.ACTION_DOWNLOAD_COMPLETE).putExtra(DownloadManager.EXTRA_DOWNLOAD_ID, id));

        assertEquals(apk.getAbsolutePath(), AdDownloadManager.downloadInfoMap.get("game.apk").filePath);
        // The receiver records status "2" in the ad_download_status preferences under the ad's id,
        // ad-7.
        assertEquals("2", app.getSharedPreferences("ad_download_status", 0).getString("ad-7", null));
        Intent install = shadowOf(app).getNextStartedActivity();
        assertNotNull(install);
        // The installer intent must carry the APK MIME type.
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void videoActivityPlaysTheFirstAdAndClosesAtItsEnd() {
        AdItem ad = new AdItem();
        ad.content.videoUrl = "http://ads.example/reward.mp4";
        // The media is 3000 ms long and has no preparation delay, so it plays at once and ends 3 s
        // later.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(ad.content.videoUrl), new ShadowMediaPlayer.MediaInfo(3000, 0));
        List<String> events = new ArrayList<>();
        // The listener, ad list and config must be handed over before the activity is built,
        // because the activity reads them when it starts.
        LyVideoActivity.setup(new VideoListener() {
            public void onCache(String index) { events.add("cache"); }
            public void onAdClick(String index) { events.add("click"); }
            public void onFinish(String index) { events.add("finish"); }
            public void onClose(String index) { events.add("close"); }
            public void onFailed(String index, String message) { events.add("failed"); }
            public void onAdFailed(String message) { events.add("adFailed"); }
        }, Collections.singletonList(ad), new AdDataContainer.AdConfig());

        ActivityController<LyVideoActivity> controller = Robolectric.buildActivity(LyVideoActivity.class).setup();
        ShadowLooper.idleMainLooper();
        assertTrue(controller.get().player.isPlaying());
        // Advancing 4 s passes the 3000 ms end. Completion must report finish and then close, with
        // nothing else before them.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals("[finish, close]", events.toString());
        assertTrue(controller.get().isFinishing());
    }

    @Test
    public void nativeViewBindsItsLayoutReportsExposureAndOpensTheAdOnTap() {
        android.app.Activity activity = Robolectric.setupActivity(android.app.Activity.class);
        AdItem ad = new AdItem();
        ad.content.title = "Fast VPN";
        ad.content.desc = "One tap to connect";
        ad.content.clickUrl = "https://ads.example/vpn";
        AdDataContainer.AdConfig config = new AdDataContainer.AdConfig();
        // With layoutType 2 the view inflates the layout that has txt_one and txt_one_desc, which
        // are checked below.
        config.layoutType = 2;
        List<String> events = new ArrayList<>();
        NativeAdView2 view = new NativeAdView2(activity, config, "fmobizxr", new FeedAdWrapper(ad), new NativeListener() {
            public void onAdLoaded(ArrayList<NativeAdItem> items) { }
            public void onAdViewsLoaded(List<NativeAdView2> views) { }
            public void onAdFailed(String message) { events.add("failed " + message); }
            public void onAdDisplay() { events.add("display"); }
            public void onAdClick() { events.add("click"); }
        });
        activity.setContentView(view);
        // bindAd runs after the view is attached to the activity.
        view.bindAd();
        assertEquals("Fast VPN", ((TextView) view.findViewById(R.id.txt_one)).getText().toString());
        assertEquals("One tap to connect", ((TextView) view.findViewById(R.id.txt_one_desc)).getText().toString());
        view.performClick();
        // Exposure is reported before the click, and each only once.
        assertEquals("[display, click]", events.toString());
        // The tap opens the ad's clickUrl as the data of the started intent.
        assertEquals("https://ads.example/vpn", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void decorativeViewsKeepTheirRatioAndDropTheirItems() {
        android.app.Activity context = Robolectric.setupActivity(android.app.Activity.class);
        LyCustomImageView image = new LyCustomImageView(context,
                Robolectric.buildAttributeSet().addAttribute(R.attr.ratio, "0.5").build());
        image.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY), View.MeasureSpec.UNSPECIFIED);
        assertEquals(150, image.getMeasuredHeight());

        FallingLayout falling = new FallingLayout(context);
        context.setContentView(falling);
        List<View> dropped = new ArrayList<>();
        // The listener is set before startFalling, so every child the layout adds is counted.
        falling.setOnHierarchyChangeListener(new android.view.ViewGroup.OnHierarchyChangeListener() {
            public void onChildViewAdded(View parent, View child) { dropped.add(child); }
            public void onChildViewRemoved(View parent, View child) { }
        });
        // startFalling(2) adds two children. After 4 s both have been removed again, so the count
        // returns to 0.
        falling.startFalling(2);
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS);
        assertEquals(2, dropped.size());
        assertEquals(0, falling.getChildCount());
    }
}
