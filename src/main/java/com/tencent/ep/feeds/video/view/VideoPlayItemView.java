/*
 * Holder for regular feed videos. Over the base player, it binds the author avatar, name, title
 * and label, and plays from the item's own URL or vid. When playback actually starts, it reports a
 * click and gold action 1. Shows are reported with the constant 4; hides are not reported at all.
 */
package com.tencent.ep.feeds.video.view;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.ep.feeds.R;
import com.tencent.ep.feeds.exposure.ExposureDetectView;

import sdk.shared.core.feeds.data.model.FeedItem;
import sdk.shared.core.feeds.exposure.ExposureReporter;
import app.feeds.sdk.feed.download.GoldStats;
import app.feed.sdk.module.report.ExposureTracker;
import app.graphics.DensityUtils;
import framework.service.ServiceLocator;
import imageloader.element.core.ImageLoader;

public class VideoPlayItemView extends VideoBaseItemView {

    public ImageView authorIcon;
    public TextView authorName;
    public TextView title;
    public TextView label;

    public VideoPlayItemView(Context context, ExposureDetectView exposureDetectView, SourceCallback callback) {
        super(context, exposureDetectView, callback);
        this.sourceCallback = callback;
    }

    @Override
    public void bindContent(Context context, FeedItem item, int position) {
        // A 30dp avatar with a radius of half its size gives a circle with a 1dp white border.
        int size = DensityUtils.dip2px(context, 30.0F);
        int stroke = DensityUtils.dip2px(context, 1.0F);
        // An empty field clears its view, so a reused holder shows nothing of the last item.
        if (!TextUtils.isEmpty(item.authorIconUrl)) {
            ServiceLocator.get(ImageLoader.class)
                    .load(Uri.parse(item.authorIconUrl))
                    .resize(size, size)
                    .radius(size / 2)
                    .border(stroke, Color.WHITE)
                    .into(authorIcon);
        } else {
            authorIcon.setImageDrawable(null);
        }
        authorName.setText(item.authorName);

        title.setText(item.title);

        label.setText(item.label);
    }

    @Override
    public void findViews(Context context, ViewGroup itemView) {
        authorIcon = itemView.findViewById(R.id.video_author_icon);
        authorName = itemView.findViewById(R.id.video_author_name);
        title = itemView.findViewById(R.id.video_title);
        label = itemView.findViewById(R.id.video_label);
    }

    @Override
    public void onPlayStarted() {
        super.onPlayStarted();
        // Reached from start() only after the network check passes, so a click is counted per real
        // playback start, not per tap.
        ExposureTracker.forChannel(data.sceneId).reportClick(data.contentId, data.contentType, position, data.title);
        GoldStats.get(data.sceneId).onAction(1);
    }

    @Override
    public void onItemShown(Context context, FeedItem item, int position) {
        ExposureReporter.getInstance(item.sceneId).reportShow(item.contentId, item.contentType, 4, position, item.title);
    }

    @Override
    public void onItemHidden(Context context, FeedItem item, int position) {

    }

    @Override
    public String getVideoUrl() {
        // data is assigned by the base bind(), so this is valid only after a bind.
        return data.videoUrl;
    }

    @Override
    public String getVid() {
        return data.vid;
    }
}
