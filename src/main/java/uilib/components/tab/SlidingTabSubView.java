/*
 * Builds one item of a sliding tab strip: an inflated layout with a container, an optional icon
 * and a title, tagged with the tab position it was created for. setIconUrl uses that position and
 * a caller-supplied index to decide whether the icon shows, then configures an image request. The
 * request's callback writes the decoded bitmap into both the icon view and iconBitmap. The loader
 * is created lazily and recreated once it reports released, so setIconUrl can be called repeatedly
 * on the same item.
 */
package uilib.components.tab;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.uilib.R;

import imageloader.element.core.ImageCallback;
import imageloader.element.core.ImageLoader;
import imageloader.element.core.ImageLoaderFactory;
import imageloader.element.core.ImageRequestBuilder;

import app.graphics.DensityUtils;

import uilib.components.QImageView;
import uilib.components.QLinearLayout;

/**
 * 滑动Tab的每个Item
 *
 */
public class SlidingTabSubView extends RelativeLayout {

    /**
     * Position of this tab in the strip; it is -1 until the constructor assigns it, and setIconUrl
     * compares it against preTabIndex.
     */
    public int tabIndex = -1;
    public QLinearLayout containerView;
    public QImageView iconIv;
    public TextView titleTv;

    /**
     * Last bitmap delivered by iconCallback; it stays null until a load succeeds and is reset to
     * null on clear or failure.
     */
    public Bitmap iconBitmap = null;
    public ImageLoader iconRequest;


    public SlidingTabSubView(Context context, int tabIndex) {
        super(context);
        this.tabIndex = tabIndex;
        initViews();
    }

    public final void initViews() {
        View.inflate(getContext(), R.layout.tmps_feeds_tab_item_layout1, this);
        containerView = (QLinearLayout) findViewById(R.id.tv_tab_container);
        iconIv = (QImageView) findViewById(R.id.tv_tab_icon);
        titleTv = (TextView) findViewById(R.id.tv_tab_title);
    }

    public void setIconUrl(String iconUrl, int preTabIndex) {
        prepareIconRequest();
        try {
            if (!TextUtils.isEmpty(iconUrl)) {
                // The icon is shown only on the tab whose index matches preTabIndex; with tabIndex
                // 2, a preTabIndex of 2 makes it VISIBLE and a preTabIndex of 0 makes it GONE, and
                // the request below is built either way.
                if (tabIndex == preTabIndex) {
                    iconIv.setVisibility(VISIBLE);
                } else {
                    iconIv.setVisibility(GONE);
                }
                ImageRequestBuilder requestBuilder = iconRequest.load(Uri.parse(iconUrl));
                // Requests a 14dp square, converted to pixels for the current screen density.
                requestBuilder.setSize(DensityUtils.dip2px(getContext(), 14.0F), DensityUtils.dip2px(getContext(), 14.0F));
                requestBuilder.prepare();
                requestBuilder.setCache(false);
                requestBuilder.setAnimate(false);
                requestBuilder.setDiskCache(true);
                requestBuilder.setCallback(iconCallback);
            } else {
                // A null or empty URL hides the icon and drops any bitmap shown for an earlier
                // URL.
                iconIv.setVisibility(GONE);
                iconIv.setImageBitmap(null);
            }
        } catch (Exception e) {
            Log.e("SlidingTabSubView", "setIcon exception!");
        }
    }

    public final void prepareIconRequest() {
        if (iconRequest == null || iconRequest.released) {
            iconRequest = ImageLoaderFactory.getInstance().createLoader(0, getContext());
        }
    }

    /**
     * Shared by every request from this item; onLoading does nothing, and the other callbacks keep
     * iconBitmap and the icon view in step.
     */
    public ImageCallback iconCallback=new ImageCallback() {
        @Override
        public void onLoading(Drawable placeHolder) {

        }

        @Override
        public void onLoaded(Bitmap bitmap) {
            iconBitmap = bitmap;
            if (iconIv != null) {
                iconIv.setImageBitmap(bitmap);
            }
        }

        @Override
        public void onCleared(Drawable placeHolder) {
            iconBitmap = null;
            if (iconIv != null) {
                iconIv.setImageBitmap(null);
            }
        }

        @Override
        public void onFailed(Drawable errorHolder, int reason) {
            iconBitmap = null;
            if (iconIv != null) {
                iconIv.setImageBitmap(null);
            }
        }
    };

    public QLinearLayout getContainerView() {
        return containerView;
    }

    public Bitmap getIconBitmap() {
        return iconBitmap;
    }

    public QImageView getIconIv() {
        return iconIv;
    }

    public TextView getTitleTv() {
        return titleTv;
    }

    public void setTitleText(String title) {
        // A null title is ignored, so the previous text stays.
        if(titleTv!=null&&title!=null){
            titleTv.setText(title);
        }
    }
}
