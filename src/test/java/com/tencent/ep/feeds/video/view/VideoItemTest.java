/*
 * Robolectric tests that bind a video row holder and an ad row holder, then drive playback, taps,
 * rebinding and detachment, checking both the views and the records left in per-scene report
 * lists. item builds the FeedItem and registers its video URL with ShadowMediaPlayer, and frame
 * inflates a row layout into an ExposureDetectView that the holder wraps. Report lists are looked
 * up by sceneId, so the two tests, on scenes 31 and 32, read separate records.
 */
package com.tencent.ep.feeds.video.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.LayoutInflater;
import android.widget.TextView;

import com.evralix.wifiboost.Clocks;
import com.evralix.wifiboost.R;
import com.tencent.ep.feeds.exposure.ExposureDetectView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.feed.sdk.module.list.data.ad.FeedAdInfo;
import app.feed.sdk.module.report.ExposureTracker;
import app.feeds.sdk.feed.download.GoldStats;
import sdk.shared.core.feeds.data.model.FeedItem;
import sdk.shared.core.feeds.exposure.ExposureReporter;

@RunWith(RobolectricTestRunner.class)
public class VideoItemTest {

    static FeedItem item(int sceneId, String api) {
        FeedItem item = new FeedItem();
        item.sceneId = sceneId;
        // The report strings below embed this contentId, the contentType 2 and the title; for
        // example, sceneId 31 gives v31 and Clip 31.
        item.contentId = "v" + sceneId;
        item.contentType = 2;
        item.title = "Clip " + sceneId;
        item.authorName = "Author";
        item.imageUrls = Arrays.asList(api + "/img/v/0.png");
        item.videoUrl = api + "/video/" + sceneId + ".mp4";
        item.duration = 60;
        // ShadowMediaPlayer throws on a data source with no registered MediaInfo. This one is
        // 60000 ms long with no preparation delay, so the holder can prepare and play at once.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(item.videoUrl), new ShadowMediaPlayer.MediaInfo(60000, 0));
        return item;
    }

    static ExposureDetectView frame(Activity activity, int layout) {
        ExposureDetectView frame = new ExposureDetectView(activity);
        // attachToRoot is true, so the inflated layout becomes the frame's child, and the frame,
        // not the layout root, is returned.
        LayoutInflater.from(activity).inflate(layout, frame, true);
        return frame;
    }

    @Test
    public void videoItemShowsPlaysReportsAndToggles() throws Exception {
        Clocks.startStandIns();
        Activity activity = Robolectric.setupActivity(Activity.class);
        List<String> sources = new ArrayList<>();
        VideoPlayItemView holder = new VideoPlayItemView(activity,
                frame(activity, R.layout.tmps_feed_layout_video_container_item), sources::add);
        FeedItem item = item(31, System.getProperty("wifiboost.api.url"));
        holder.bind(activity, item, 2);
        activity.setContentView(holder.itemView);
        assertEquals("Author", ((TextView) holder.itemView.findViewById(R.id.video_author_name)).getText().toString());
        assertTrue(Clocks.runUntil(5000, () -> holder.videoView.previewView.getDrawable() != null));
        // v31, 2 and Clip 31 come from the item; the number just before the title follows the
        // position given to bind, 2 here and 0 in the ad test.
        assertEquals("[show v31 2 4 2 Clip 31]", ExposureReporter.getInstance(31).reports.toString());

        holder.start();
        // Runs whatever start() posted to the main looper before the playback state is read.
        ShadowLooper.idleMainLooper();
        assertTrue(holder.videoView.isPlaying());
        assertEquals(Arrays.asList(item.videoUrl), sources);
        assertEquals("[click v31 2 2 Clip 31]", ExposureTracker.forChannel(31).reports.toString());
        // A single action, 1, is recorded for scene 31 once playback starts; the ad tap records 3
        // for scene 32.
        assertEquals("[1]", GoldStats.get(31).actions.toString());

        holder.stop();
        assertFalse(holder.videoView.isPlaying());
        // Stopping adds a second record for the channel, a play record after the click record;
        // only its prefix is asserted.
        assertTrue(ExposureTracker.forChannel(31).reports.get(1).startsWith("play v31 2 "));

        // Tapping the video view toggles playback: the first tap starts it and the second stops
        // it.
        holder.videoView.performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(holder.videoView.isPlaying());
        holder.videoView.performClick();
        assertFalse(holder.videoView.isPlaying());

        // bound to another item with no author, a tap does not play the last one's video nor shows its author
        FeedItem next = item(32, System.getProperty("wifiboost.api.url"));
        next.authorName = "";
        // Rebinding at position 3 must replace the author text and drop the previous video, so a
        // tap no longer starts playback.
        holder.bind(activity, next, 3);
        assertEquals("", holder.authorName.getText().toString());
        holder.videoView.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(holder.videoView.isPlaying());
    }

    @Test
    public void adItemBindsTheAppAndOpensTheLandingPageOnTap() throws Exception {
        Clocks.startStandIns();
        Activity activity = Robolectric.setupActivity(Activity.class);
        VideoADItemView holder = new VideoADItemView(activity,
                frame(activity, R.layout.tmps_feed_layout_video_container_ad_item), source -> { });
        FeedItem item = item(32, System.getProperty("wifiboost.api.url"));
        item.adInfo = new FeedAdInfo(32, 0, item.title);
        item.adInfo.appName = "Cleaner";
        item.adInfo.buttonText = "查看";
        item.adInfo.iconUrl = item.imageUrls.get(0);
        item.adInfo.landingUrl = "https://landing.example/app";
        holder.bind(activity, item, 0);
        activity.setContentView(holder.itemView);
        ShadowLooper.idleMainLooper();
        assertEquals("Cleaner", holder.logoName.getText().toString());
        assertEquals("查看", holder.adButton.getText().toString());

        holder.adLayout.performClick();
        // The tap must start an activity whose data is landingUrl, and it records action 3 for
        // scene 32.
        Intent opened = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals("https://landing.example/app", opened.getDataString());
        assertEquals("[3]", GoldStats.get(32).actions.toString());

        // Replacing the content view detaches the row, which adds the hide record after the show
        // record.
        activity.setContentView(new TextView(activity));
        assertEquals("[show v32 2 3 0 Clip 32, hide v32 2 3 0 Clip 32]", ExposureReporter.getInstance(32).reports.toString());
    }
}
