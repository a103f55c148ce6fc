/*
 * Shows an ad entry in the video feed. The base holder supplies the player, and this subclass
 * fills in the icon, app name, title and action button from the item's ad info. A tap on the ad
 * area goes to the click tracker, gold stats and the ad action handler. Show and hide exposures
 * are reported with the constant 3. Playback takes its URL from the ad info, and each progress
 * report is sent both as a normal play report and as an ad play report.
 */
package com.tencent.ep.feeds.video.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.tencent.ep.feeds.R;
import com.tencent.ep.feeds.exposure.ExposureDetectView;
import com.tencent.ep.feeds.ui.view.widget.ad.ADButton;

import sdk.shared.core.feeds.ad.AdActionHandler;
import sdk.shared.core.feeds.data.model.FeedItem;
import sdk.shared.core.feeds.exposure.ExposureReporter;
import app.feeds.sdk.feed.download.GoldStats;
import app.feed.sdk.module.report.ExposureTracker;
import app.graphics.DensityUtils;
import framework.service.ServiceLocator;
import imageloader.element.core.ImageLoader;

public class VideoADItemView extends VideoBaseItemView {

    public ImageView logoImg;

    public TextView logoName;

    public TextView logoTitle;

    public ADButton adButton;

    public View adLayout;

    /**
     * Flat gray drawable shown while the icon loads; one instance per holder, reused on every
     * bind.
     */
    public Drawable placeholder = new ColorDrawable(Color.parseColor("#DDDDDD"));

    public int imageWidth;
    public int imageHeight;

    public VideoADItemView(Context context, ExposureDetectView exposureDetectView, SourceCallback sourceCallback) {
        super(context, exposureDetectView, sourceCallback);
        // The icon target is 33dp square, converted to pixels once here, so every bind resizes to
        // the same pixel size.
        imageWidth = DensityUtils.dip2px(context, 33.0F);
        imageHeight = DensityUtils.dip2px(context, 33.0F);
    }

    @Override
    public void bindContent(final Context context, final FeedItem item, final int
            position) {

        // Loads the icon from the ad info's URL with an 8dp corner radius. item.adInfo is read
        // directly here and in the lines below, so an ad item must carry ad info.
        ServiceLocator.get(ImageLoader.class)
                .load(Uri.parse(item.adInfo.iconUrl))
                .radius(DensityUtils.dip2px(context, 8.0F))
                .resize(imageWidth, imageHeight)
                .placeholder(placeholder).into(logoImg);

        logoName.setText(item.adInfo.appName);
        logoTitle.setText(item.title);

        adButton.bind(context, item.adInfo, position);

        // Each bind sets a new listener, replacing the last one. It captures this bind's item and
        // position, so a tap always reports the item bound most recently.
        adLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The click is recorded before the ad action runs, so the report goes out even if
                // the handler leaves the screen.
                ExposureTracker.forChannel(item.sceneId).reportClick(item.contentId, item.contentType,
                        position, item.title);
                GoldStats.get(item.sceneId).onAction(3);
                AdActionHandler.onAdClick(context, item.adInfo);
            }
        });

    }

    @Override
    public void findViews(Context context, ViewGroup itemView) {
        logoImg = itemView.findViewById(R.id.logo_img);
        logoName = itemView.findViewById(R.id.logo_name);
        logoTitle = itemView.findViewById(R.id.logo_title);
        adButton = itemView.findViewById(R.id.ad_btn);
        adLayout = itemView.findViewById(R.id.layout_ad);
    }

    @Override
    public void onItemShown(Context context, FeedItem item, int position) {
        ExposureReporter.getInstance(item.sceneId).reportShow(item.contentId, item.contentType, 3, position, item.title);
    }

    @Override
    public void onItemHidden(Context context, FeedItem item, int position) {
        ExposureReporter.getInstance(item.sceneId).reportHide(item.contentId, item.contentType, 3, position, item.title);
    }

    @Override
    public String getVideoUrl() {
        // data is assigned by the base bind(), so this is valid only after a bind.
        return data.adInfo.videoUrl;
    }

    @Override
    public String getVid() {
        return data.vid;
    }

    @Override
    public void reportPlayProgress(int time, long duration, int lastPercent, boolean seekBack) {
        // The base play report goes out first, with its seek-back rule for the percent. Then an ad
        // play report follows with 0 as the time and the same elapsed duration.
        super.reportPlayProgress(time, duration, lastPercent, seekBack);
        ExposureTracker.forChannel(data.sceneId).reportAdPlay(data.contentId, data.contentType, 0L, true, duration, seekBack, data.title);
    }
}
