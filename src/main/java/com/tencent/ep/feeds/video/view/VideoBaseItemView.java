/*
 * Base RecyclerView holder for autoplaying feed videos. The constructor creates a looping player,
 * places it beneath the item's own views and asks the subclass to find those views. bind() stores
 * the item, hooks exposure callbacks and resets the progress counters before the subclass fills in
 * content. start() and stop() drive playback. Progress callbacks keep a watched percent and a
 * seek-back flag, which stop() passes to reportPlayProgress and then clears. A tap on the player
 * toggles play.
 */
package com.tencent.ep.feeds.video.view;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.tencent.ep.feeds.api.player.AbsVideoView;
import com.tencent.ep.feeds.exposure.ExposureDetectView;

import net.status.NetworkChecker;
import sdk.shared.core.feeds.data.model.FeedItem;
import app.feed.sdk.module.report.ExposureTracker;
import sdk.shared.core.feeds.video.player.factory.VideoViewFactory;

public abstract class VideoBaseItemView extends RecyclerView.ViewHolder implements View.OnClickListener,
        AbsVideoView.ProgressListener {

    public Context context;

    public AbsVideoView videoView;

    public FeedItem data;

    public ExposureDetectView exposureView;

    public ExposureDetectView.ExposureListener exposureListener;

    public SourceCallback sourceCallback;

    /**
     * Stays -1 until the first bind.
     */
    public int position = -1;

    /**
     * Wall-clock milliseconds at the last successful start(); stop() derives both the reported
     * time and the elapsed duration from it.
     */
    public long startTime;
    /**
     * Percent watched, 0 to 100; reset on bind and after a reported stop.
     */
    public int progressPercent;
    /**
     * Last progress timestamp, compared against the next one to detect seeking backwards.
     */
    public long lastProgress;
    public boolean seekedBack;

    public VideoBaseItemView(Context context, ExposureDetectView itemView, SourceCallback callback) {
        super(itemView);
        exposureView = itemView;
        this.context = context;
        sourceCallback = callback;

        videoView = VideoViewFactory.create(context);
        videoView.setAutoLoop(true);
        videoView.setOnClickListener(this);
        videoView.setOnProgressListener(this);
        // Index 0 puts the video behind the layout's other children. findViews runs afterwards, so
        // subclass views are looked up only once the player is attached.
        itemView.addView(videoView, 0, new ViewGroup
                .LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        findViews(context, itemView);
    }

    @Override
    public void onProgress(View videoView, long ts) {
        // Any timestamp lower than the previous one counts as a seek back. The flag stays set
        // until bind() or a reported stop() clears it.
        if (ts < lastProgress) {
            seekedBack = true;
        }
        lastProgress = ts;

        if (data != null && data.duration != 0) {
            // Example: ts 4500 with duration 9000 gives 50. A ts beyond the duration is clamped to
            // 100. A zero duration is skipped to avoid dividing by zero, which leaves the old
            // percent in place.
            progressPercent = Math.min((int) (ts * 100 / data.duration), 100);
        }
    }

    public void bind(final Context context, final FeedItem item, final int
            position) {
        this.position = position;
        data = item;

        // The listener is created once per holder. It reads the data and position fields when it
        // fires, so callbacks always refer to the item currently bound.
        if (exposureListener == null) {
            exposureListener = new ExposureDetectView.SimpleExposureListener() {
                @Override
                public void onHidden() {
                    onItemHidden(context, VideoBaseItemView.this.data, VideoBaseItemView.this.position);
                }

                @Override
                public void onShown() {
                    onItemShown(context, VideoBaseItemView.this.data, VideoBaseItemView.this.position);
                }
            };
        }
        //对当前item进行曝光检测
        exposureView.setExposureListener(exposureListener);

        //视频预览图设置
        videoView.setPreview(item.imageUrls.get(0));

        // The counters are cleared before bindContent so a recycled holder does not carry progress
        // from its previous item.
        progressPercent = 0;
        lastProgress = 0;
        seekedBack = false;
        bindContent(context, item, position);
    }

    public abstract void bindContent(Context context, FeedItem item, int position);

    public abstract void findViews(Context context, ViewGroup itemView);

    public abstract void onItemShown(Context context, FeedItem item, int position);

    public abstract void onItemHidden(Context context, FeedItem item, int position);

    public abstract String getVideoUrl();

    public abstract String getVid();

    public void release() {
        // A playing video is reset before being paused; a player that is not playing is only
        // paused.
        if (videoView.isPlaying()) {
            videoView.reset();
        }
        videoView.pause();
    }

    public void start() {
        String source = getVideoUrl();
        String vid = getVid();
        videoView.setVisibility(View.VISIBLE);
        //根据播放源加载或者设置source
        if (!TextUtils.isEmpty(source)) {
            videoView.setSourceUrl(source);
        } else {
            videoView.setSourceVid(vid);
            source = vid;
        }
        // Without a network, the source is set but the player is not resumed. In that case the
        // callback does not fire, startTime is not updated and onPlayStarted is not called.
        if (!NetworkChecker.isAvailable(context)) {
            return;
        }
        videoView.resume();
        sourceCallback.onSource(source);
        startTime = System.currentTimeMillis();

        onPlayStarted();
    }

    public void onPlayStarted() {

    }

    public void stop() {
        if (videoView.isPlaying()) {
            // Reports only while playing. The time argument is the start time in whole seconds,
            // and the duration is the elapsed wall-clock milliseconds. The counters are cleared
            // only on this path.
            reportPlayProgress((int) (startTime / 1000), System.currentTimeMillis() - startTime, progressPercent,
                    seekedBack);
            progressPercent = 0;
            lastProgress = 0;
            seekedBack = false;
        }
        videoView.reset();
        videoView.setVisibility(View.INVISIBLE);
    }

    public void reportPlayProgress(int time, long duration, int lastPercent, boolean seekBack) {
        // Any seek back forces the reported percent to 100.
        int percent = seekBack ? 100 : lastPercent;
        ExposureTracker.forChannel(data.sceneId).reportPlay(data.contentId, data.contentType, time, duration,
                percent, data.title);
    }

    /**
     * Acts on the view passed in, not necessarily this holder's own player.
     */
    public final void togglePlay(AbsVideoView videoView) {
        if (videoView.isPlaying()) {
            videoView.stop();
        } else {
            videoView.play();
        }
    }

    @Override
    public void onClick(View v) {
        togglePlay(videoView);
    }

    public interface SourceCallback {
        void onSource(String source);
    }
}
