/*
 * Shows one news channel as a pull-to-refresh list of feed messages with native express ads mixed
 * in. A refresh or load-more fetches messages on an IO thread, then on the main thread replaces or
 * extends feedItems, the single list the adapter reads. Unless the device is ad-free, each batch
 * then requests up to three ads and splices them in at fixed offsets from the batch start. The
 * adapter picks a row type per item, by class and, for messages, by their layout kinds, then binds
 * text, Glide images or the ad's view. Pending feed requests are disposed with the view, and every
 * loaded ad is destroyed with the fragment.
 */
package com.evralix.wifiboost.ui.feeds;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.BindViews;
import butterknife.ButterKnife;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.intbull.base.api.bean.WuliFeedsChannel;
import com.intbull.base.api.bean.WuliFeedsMessage;
import com.intbull.base.api.bean.WuliResp;
import com.intbull.base.base.BaseApp;
import com.intbull.base.base.BaseNormalFragment;
import com.intbull.base.base.widgets.Divider1;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.evralix.wifiboost.R;

import app.api.AdSdkManager;
import app.api.ApiClient;
import app.api.AppStrings;
import app.api.WuliMessageService;
import app.common.AppDetails;
import app.lib.base.common.FilterDialog;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

public class FeedsChannelFragment extends BaseNormalFragment {
    @BindView(R.id.rv_feeds_channel)
    RecyclerView rvFeedsChannel;

    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;

    private WuliMessageService feedsApi = ApiClient.getInstance().getWuliService();

    private FeedsChannelAdapter feedsAdapter;

    /**
     * Set from the arguments in initData. Both fetches read its id, so it must be set before the
     * first refresh fires.
     */
    private WuliFeedsChannel channel;
    private TTAdNative adNative;
    /**
     * Holds every ad loaded across all refreshes so onDestroy can destroy them. Removing an ad
     * from feedItems on dislike leaves it here.
     */
    private List<TTNativeExpressAd> expressAds = new ArrayList<>();
    // the feed requests in flight, dropped with the view
    private CompositeDisposable requests = new CompositeDisposable();

    /**
     * Offsets from a batch's start index for its first, second and third ad. Each offset applies
     * to the list as already grown by the earlier ads, so the ads land at start+2, start+6 and
     * start+10 with three messages between each pair.
     */
    private static final int[] INSERT_OFFSETS = new int[] { 2, 6, 10 };

    /**
     * Mixed list of WuliFeedsMessage and TTNativeExpressAd items. The adapter tells them apart
     * with instanceof, so any other type gets the single row type and nothing is bound to it.
     */
    private List<Object> feedItems = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.include_recycler_view;
    }

    @Override
    public void initView() {
        super.initView();

        rvFeedsChannel.setLayoutManager(new LinearLayoutManager(getContext()));
        rvFeedsChannel.addItemDecoration(new Divider1(getContext(), 0, 2, 0));
        feedsAdapter = new FeedsChannelAdapter(getContext());
        rvFeedsChannel.setAdapter(feedsAdapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshFeeds();
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loadMoreFeeds();
            }
        });

        // Starts the first refresh, which reaches refreshFeeds through the listener set just
        // above, so the listeners must be installed first.
        refreshLayout.autoRefresh();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Throws if the fragment has no arguments, so it must be created with a serialized channel
        // under EXTRA_CHANNEL.
        channel = ((WuliFeedsChannel) getArguments().getSerializable("EXTRA_CHANNEL"));

        // The ad loader needs a context, so it is built here and reused by every later
        // loadExpressAds call.
        adNative = AdSdkManager.getAdManager().createAdNative(getContext());
    }

    /**
     * Fetches a batch for the channel. A non-empty batch replaces the whole list and then asks for
     * ads counted from index 0. A non-zero code or an error keeps the current list and only closes
     * the header.
     */
    private void refreshFeeds() {
        // Adding the subscription to requests lets onDestroyView dispose it before its callbacks
        // touch the torn-down views.
        requests.add(feedsApi.fetchWuliMessages(channel.id, AppDetails.DeviceInfo.getDeviceId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<WuliResp<WuliFeedsMessage>>() {
                    @Override
                    public void onNext(@NonNull WuliResp<WuliFeedsMessage> wuliFeedsMessageWuliResp) {
                        if (wuliFeedsMessageWuliResp.code == 0) {
                            // An empty batch leaves the current list as it is and makes the same
                            // refreshLayout.autoRefresh() call that initView makes once the listeners are
                            // set.
                            if (wuliFeedsMessageWuliResp.data.size() == 0) {
                                Log.i(tag, "Retry Refresh in case of content size equals 0");
                                refreshLayout.autoRefresh();
                            } else {
                                feedItems.clear();
                                feedItems.addAll(wuliFeedsMessageWuliResp.data);
                                if (!AppDetails.AbTest.isAdFree()) {
                                    if (feedItems.size() > 0) {
                                        // Ads are requested only after the messages are in place,
                                        // because their insert positions are counted against the
                                        // filled list.
                                        loadExpressAds(0);
                                    }
                                }
                                feedsAdapter.notifyDataSetChanged();
                                // The 300 is passed as the delay before SmartRefreshLayout closes
                                // the header.
                                refreshLayout.finishRefresh(300);
                            }
                        } else {
                            refreshLayout.finishRefresh(300);
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.i(tag, "onError");
                        refreshLayout.finishRefresh(300);
                    }

                    @Override
                    public void onComplete() {
                        refreshLayout.finishRefresh(300);
                        Log.i(tag, "onComplete");
                    }
                }));
    }

    /**
     * Makes the same channel fetch as refreshFeeds but appends the batch instead of replacing the
     * list. A failed load keeps the list as it is and only closes the footer.
     */
    private void loadMoreFeeds() {
        requests.add(feedsApi.fetchWuliMessages(channel.id, AppDetails.DeviceInfo.getDeviceId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<WuliResp<WuliFeedsMessage>>() {
                    @Override
                    public void onNext(@NonNull WuliResp<WuliFeedsMessage> wuliFeedsMessageWuliResp) {

                        // Taken before the append, this is where the new batch starts. For
                        // example, 13 items plus 10 messages gives 23, and the ads go to 15, 19
                        // and 23 as the list grows to 24 and 25.
                        int curSize = feedItems.size();
                        if (wuliFeedsMessageWuliResp.code == 0) {
                            feedItems.addAll(wuliFeedsMessageWuliResp.data);
                            if (!AppDetails.AbTest.isAdFree()) {
                                if (feedItems.size() > 0) {
                                    loadExpressAds(curSize);
                                }
                            }
                        }
                        // Runs whatever the code, so every response rebinds the rows and closes
                        // the footer. onComplete leaves the footer alone.
                        feedsAdapter.notifyDataSetChanged();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        Log.i(tag, "onError");
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onComplete() {
                        Log.i(tag, "onComplete");
                    }
                }));
    }

    /**
     * Requests up to three express ads as wide as the screen less 30 dp, with 0 given as the
     * height. On arrival it stores, renders and splices them into feedItems from startIndex.
     * Positions are checked against the list size at callback time, not at request time.
     */
    private void loadExpressAds(int startIndex) {
        float width = AppDetails.DeviceInfo.getScreenWidthDp() - 30.0F;
        AdSlot slot = new AdSlot.Builder()
                .setCodeId(AppStrings.SdkKeys.fullscreenTt)
                .setSupportDeepLink(true)
                .setExpressViewAcceptedSize(width, 0.0F)
                .setAdCount(3)
                .build();
        adNative.loadNativeExpressAd(slot, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.i(tag, String.format("TT:onError-%d-%s", code, message));
            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                if (ads != null && ads.isEmpty() == false) {
                    // Stored before splicing, so onDestroy still destroys ads that found no place
                    // in the list.
                    expressAds.addAll(ads);
                    renderExpressAds(ads);
                    // stop at the first insert position past the end of the list
                    for (int i = 0; i < ads.size() && (startIndex + INSERT_OFFSETS[i]) < feedItems.size(); i++) {
                        // Worked case after a refresh of 4 messages: offset 2 fits (2 < 4, size
                        // becomes 5), offset 6 does not (6 ≥ 5), so only the first ad is shown.
                        feedItems.add(startIndex + INSERT_OFFSETS[i], ads.get(i));
                    }

                    feedsAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Gives each ad an interaction listener and starts its render. Of the four callbacks, only
     * render success does anything: it rebinds all rows so the now-ready ad view gets placed into
     * its holder.
     */
    private void renderExpressAds(List<TTNativeExpressAd> ads) {
        for (TTNativeExpressAd ad : ads) {
            ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
                @Override
                public void onAdClicked(View view, int type) {

                }

                @Override
                public void onAdShow(View view, int type) {

                }

                @Override
                public void onRenderFail(View view, String msg, int code) {

                }

                @Override
                public void onRenderSuccess(View view, float width, float height) {
                    feedsAdapter.notifyDataSetChanged();
                }
            });

            ad.render();
        }
    }

    @Override
    public void onDestroyView() {
        // clear() disposes every pending fetch but keeps the composite usable, so a view created
        // again for this fragment can still add requests.
        requests.clear();
        super.onDestroyView();
    }

    /**
     * Releases the ads of every batch held in expressAds when the fragment goes away.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();

        for (TTNativeExpressAd ad : expressAds) {
            if (ad != null) {
                ad.destroy();
            }
        }
    }

    /**
     * Reads the fragment's feedItems directly, so each change to that list in this code is
     * followed by notifyDataSetChanged.
     */
    public class FeedsChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        /**
         * Big and single rows share one layout and holder class. 15 only has to differ from the
         * three message types.
         */
        private int viewTypeBig = 0;
        private int viewTypeSingle = 1;
        private int viewTypeThree = 2;
        private int viewTypeExpress = 15;

        private Context context;
        /**
         * Maps each ad holder to the listener of the last download ad bound to it. Stale listeners
         * use this map to tell that they are no longer current.
         */
        private Map<NativeExpressViewHolder, TTAppDownloadListener> downloadListeners = new WeakHashMap<>();

        public FeedsChannelAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            RecyclerView.ViewHolder vh = null;
            View item = null;

            // Chooses the row layout and holder class from the type that getItemViewType returned;
            // big messages reuse the single layout.
            if (viewType == viewTypeThree) {
                item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_feeds_three,
                        parent, false);
                vh = new FeedsViewHolderThree(item);
            } else if ((viewType == viewTypeSingle) || (viewType == viewTypeBig)) {
                item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_rv_feeds_single,
                        parent, false);
                vh = new FeedsViewHolderSingle(item);
            } else if (viewType == viewTypeExpress) {
                item = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_express_ad,
                        parent, false);
                vh = new NativeExpressViewHolder(item);
            }

            item.setTag(vh);

            return vh;
        }

        @Override
        public int getItemCount() {
            return feedItems == null ? 0 : feedItems.size();
        }

        /**
         * For a message, scans all its layouts and ranks THREE over SINGLE over BIG whatever their
         * order, so BIG followed by THREE gives the three-picture row. A message with no
         * recognised layout, or no layouts at all, is typed single, and an ad is typed express.
         */
        @Override
        public int getItemViewType(int position) {
            if (feedItems.get(position) instanceof WuliFeedsMessage) {
                WuliFeedsMessage message = (WuliFeedsMessage) feedItems.get(position);
                boolean hasThree = false;
                boolean hasSingle = false;
                boolean hasBig = false;
                if ((message.layouts != null) && (message.layouts.size() > 0)) {
                    for (int i = 0; i < message.layouts.size(); i++) {
                        WuliFeedsMessage.Layout layout = message.layouts.get(i);
                        if ("THREE".equals(layout.layoutType)) {
                            hasThree = true;
                        } else if ("SINGLE".equals(layout.layoutType)) {
                            hasSingle = true;
                        } else if ("BIG".equals(layout.layoutType)) {
                            hasBig = true;
                        }
                    }
                }

                if (hasThree) {
                    Log.i(tag, String.format("getItemViewType-%d-%d", position, viewTypeThree));
                    return viewTypeThree;
                } else if (hasSingle) {
                    Log.i(tag, String.format("getItemViewType-%d-%d", position, viewTypeSingle));
                    return viewTypeSingle;
                } else if (hasBig) {
                    Log.i(tag, String.format("getItemViewType-%d-%d", position, viewTypeBig));
                    return viewTypeBig;
                }

                return viewTypeSingle;
            } else if (feedItems.get(position) instanceof TTNativeExpressAd) {
                return viewTypeExpress;
            }

            return viewTypeSingle;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            // Recomputes the row type and then finds the first layout of that kind again, since
            // the type records only which kind was present, not where it sits.
            if (feedItems.get(position) instanceof WuliFeedsMessage) {
                // Gives the rectangle placeholder shown while each picture loads.
                BaseRequestOptions<RequestOptions> options = new RequestOptions();
                options.placeholder(R.drawable.default_cover_rectangle);
                WuliFeedsMessage wuliFeedsMessage = (WuliFeedsMessage) feedItems.get(position);
                Log.i(tag, String.format("onBindViewHolder-feeds-%s", wuliFeedsMessage.toString()));

                if (getItemViewType(position) == viewTypeThree) {
                    FeedsViewHolderThree viewHolder = (FeedsViewHolderThree) holder;
                    viewHolder.title.setText(wuliFeedsMessage.title);
                    viewHolder.origin.setText(wuliFeedsMessage.origin);
                    WuliFeedsMessage.Layout layout = null;
                    // layouts is non-null here, because the three type is returned only when a
                    // THREE entry was found in it.
                    for (int i = 0; i < wuliFeedsMessage.layouts.size(); i++) {
                        if ("THREE".equals(wuliFeedsMessage.layouts.get(i).layoutType)) {
                            layout = wuliFeedsMessage.layouts.get(i);
                            break;
                        }
                    }

                    if (layout != null) {
                        for (int i = 0; i < layout.images.size(); i++) {
                            Log.i(tag, String.format("THREE-%d-%s", i, layout.images.get(i).url));
                            // Loading through the application context ties the request to the
                            // app's lifecycle rather than this fragment's.
                            Glide.with(BaseApp.getAppContext())
                                    .load(layout.images.get(i).url)
                                    .apply(options)
                                    .into(viewHolder.posters[i]);
                        }
                    }
                } else if (getItemViewType(position) == viewTypeSingle) {
                    FeedsViewHolderSingle viewHolder = (FeedsViewHolderSingle) holder;
                    viewHolder.title.setText(wuliFeedsMessage.title);
                    viewHolder.origin.setText(wuliFeedsMessage.origin);
                    WuliFeedsMessage.Layout layout = null;
                    // A message without layouts is typed single too, and shows no picture.
                    for (int i = 0; wuliFeedsMessage.layouts != null && i < wuliFeedsMessage.layouts.size(); i++) {
                        if ("SINGLE".equals(wuliFeedsMessage.layouts.get(i).layoutType)) {
                            layout = wuliFeedsMessage.layouts.get(i);
                            break;
                        }
                    }

                    if (layout != null) {
                        if (layout.images.size() > 0) {
                            Log.i(tag, String.format("SINGLE-%s", layout.images.get(0).url));
                            Glide.with(BaseApp.getAppContext())
                                    .load(layout.images.get(0).url)
                                    .apply(options)
                                    .into(viewHolder.poster);
                        }
                    }
                } else if (getItemViewType(position) == viewTypeBig) {
                    FeedsViewHolderSingle viewHolder = (FeedsViewHolderSingle) holder;
                    viewHolder.title.setText(wuliFeedsMessage.title);
                    viewHolder.origin.setText(wuliFeedsMessage.origin);
                    WuliFeedsMessage.Layout layout = null;
                    // Non-null for the same reason as the THREE branch: the big type requires a
                    // BIG entry in layouts.
                    for (int i = 0; i < wuliFeedsMessage.layouts.size(); i++) {
                        if ("BIG".equals(wuliFeedsMessage.layouts.get(i).layoutType)) {
                            layout = wuliFeedsMessage.layouts.get(i);
                            break;
                        }
                    }

                    if (layout != null) {
                        if (layout.images.size() > 0) {
                            Log.i(tag, String.format("BIG-%s", layout.images.get(0).url));
                            Glide.with(BaseApp.getAppContext())
                                    .load(layout.images.get(0).url)
                                    .apply(options)
                                    .into(viewHolder.poster);
                        }
                    }
                }

                // The listener is replaced on every bind, so a recycled row always opens the share
                // link of the message it currently shows.
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        FeedsDetailActivity.launch(getContext(), wuliFeedsMessage.shareLink);
                    }
                });
            } else if (feedItems.get(position) instanceof TTNativeExpressAd) {
                NativeExpressViewHolder viewHolder = (NativeExpressViewHolder) holder;
                TTNativeExpressAd ad = (TTNativeExpressAd) feedItems.get(position);
                bindExpressAd(viewHolder, ad);

                // A View can have only one parent, so the ad view is moved in only while it is
                // detached. If it is still attached elsewhere, this container is left as it was.
                if ((viewHolder.content != null) && (ad.getExpressAdView() != null)) {
                    if (ad.getExpressAdView().getParent() == null) {
                        viewHolder.content.removeAllViews();
                        viewHolder.content.addView(ad.getExpressAdView());
                    }
                }
            }
        }

        /**
         * Sets up dislike handling for every ad, and a download listener only for ads whose
         * interaction type is a download.
         */
        private void bindExpressAd(NativeExpressViewHolder viewHolder, TTNativeExpressAd ad) {
            configureDislike(ad, true);
            if (ad.getInteractionType() == TTAdConstant.INTERACTION_TYPE_DOWNLOAD) {
                bindDownloadListener(viewHolder, ad);
            }
        }

        /**
         * When customStyle is true, the custom dialog is used if the ad has filter words, and
         * the method returns without setting the SDK callback even when there are none. Either
         * path removes the ad from the list when a reason is picked.
         */
        private void configureDislike(TTNativeExpressAd ad, boolean customStyle) {
            if (customStyle) {
                List<FilterWord> words = ad.getFilterWords();
                if ((words != null) && (words.isEmpty() == false)) {
                    FilterDialog dialog = new FilterDialog(getContext(), words);
                    dialog.setOnFilterSelectedListener(new FilterDialog.OnFilterSelectedListener() {
                        @Override
                        public void onFilterSelected(FilterWord filterWord) {
                            // Removes the ad by identity. It stays in expressAds and is destroyed
                            // with the fragment.
                            feedItems.remove(ad);
                            notifyDataSetChanged();
                        }
                    });

                    ad.setDislikeDialog(dialog);
                }

                return;
            }

            ad.setDislikeCallback(getActivity(), new TTAdDislike.DislikeInteractionCallback() {
                @Override
                public void onSelected(int position, String value) {
                    feedItems.remove(ad);
                    notifyDataSetChanged();
                }

                @Override
                public void onCancel() {

                }
            });
        }

        /**
         * Creates a listener for this ad and records it as the holder's current one. When the
         * holder is rebound to another download ad, the map entry is overwritten, and each
         * callback of the older listener returns early because isBoundToHolder compares by
         * identity.
         */
        private void bindDownloadListener(NativeExpressViewHolder viewHolder, TTNativeExpressAd ad) {
            TTAppDownloadListener listener = new TTAppDownloadListener() {
                boolean active = false;

                @Override
                @SuppressLint("SetTextI18n")
                public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                    if (!isBoundToHolder()) {
                        return;
                    }

                    if (active == false) {
                        active = true;
                    }
                }

                @Override
                @SuppressLint("SetTextI18n")
                public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                    if (!isBoundToHolder()) {
                        return;
                    }
                }

                @Override
                public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                    if (!isBoundToHolder()) {
                        return;
                    }

                }

                @Override
                public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                    if (!isBoundToHolder()) {
                        return;
                    }

                }

                @Override
                public void onInstalled(String fileName, String appName) {
                    if (!isBoundToHolder()) {
                        return;
                    }

                }

                @Override
                public void onIdle() {
                    if (!isBoundToHolder()) {
                        return;
                    }
                }

                private boolean isBoundToHolder() {
                    return downloadListeners.get(viewHolder) == this;
                }
            };
            ad.setDownloadListener(listener);
            downloadListeners.put(viewHolder, listener);
        }
    }

    /**
     * Holds only the container that the ad view is placed into. ButterKnife.bind fills the field
     * through the matching _ViewBinding class.
     */
    public class NativeExpressViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.content)
        FrameLayout content;

        public NativeExpressViewHolder(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row for three-picture messages. posters follows the order of the three photo ids, and the
     * adapter fills it by image index.
     */
    public class FeedsViewHolderThree extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        AppCompatTextView title;

        @BindView(R.id.tv_origin)
        AppCompatTextView origin;

        @BindViews({R.id.iv_photo_0, R.id.iv_photo_1, R.id.iv_photo_2})
        AppCompatImageView[] posters;

        public FeedsViewHolderThree(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Row shared by single and big messages. poster shows only the first image of the chosen
     * layout.
     */
    public class FeedsViewHolderSingle extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_title)
        AppCompatTextView title;

        @BindView(R.id.tv_origin)
        AppCompatTextView origin;

        @BindView(R.id.iv_photo)
        AppCompatImageView poster;

        public FeedsViewHolderSingle(View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);
        }
    }
}
