/*
 * Requests ads from the Baidu SDK for one placement and forwards the SDK's callbacks to the
 * listener that the base class picked for that placement. The constructor does all the work: it
 * registers the app id, then, going by the placement string, it builds a splash, an interstitial,
 * a banner in the backup container, native requests or a rewarded video. Native requests fan out
 * over a thread pool with one task per slot id. Each slot that loads appends to the shared
 * nativeList and likedViews and posts a message to deliveryHandler, which hands the whole batch to
 * the native listener once pendingSlots reaches zero. Later, showAd shows a loaded interstitial or
 * rewarded video and clears the holder field for it.
 */
package app.ad.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.baidu.mobad.feeds.BaiduNative;
import com.baidu.mobad.feeds.NativeResponse;
import com.baidu.mobad.feeds.RequestParameters;
import com.baidu.mobads.AdView;
import com.baidu.mobads.AdViewListener;
import com.baidu.mobads.InterstitialAd;
import com.baidu.mobads.InterstitialAdListener;
import com.baidu.mobads.SplashAd;
import com.baidu.mobads.SplashAdListener;
import com.baidu.mobads.rewardvideo.RewardVideoAd;

import com.rendatra.adpoymer.view.NativeAdView2;

import app.ad.callback.AdHolder;
import app.ad.callback.AdTracker;
import app.ad.callback.RewardVideoLoader;

import app.graphics.DensityUtils;
import app.ad.util.ErrorReporter;
import app.ad.util.SharedPrefs;

import app.ad.model.AdDataContainer;
import app.ad.model.NativeAdItem;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

public class BaiduAdapter extends BaseAdAdapter {
    /**
     * Set only for the _insert placement; showAd shows it only while the SDK reports it ready.
     */
    public InterstitialAd interstitialAd;
    /**
     * Set only for the _video placement; showAd shows it whenever it is non-null, loaded or not.
     */
    public RewardVideoAd rewardVideoAd;
    /**
     * Each NativeFetchTask reassigns this field, so after a multi-slot request it holds whichever
     * request was built last.
     */
    public BaiduNative nativeAd;
    /**
     * Items from every slot, appended in the order the load callbacks arrive. They are filled even
     * when liking is on, but they are delivered only when it is off.
     */
    public ArrayList<NativeAdItem> nativeList = new ArrayList<>();
    /**
     * Filled only when the source has liking enabled, one view per response next to the matching
     * item; delivered in place of nativeList in that case.
     */
    public List<NativeAdView2> likedViews = new ArrayList<>();
    public AdView bannerView;
    /**
     * Assigned in the constructor before any request. The native load callback reads this field,
     * not the adSource passed to NativeFetchTask.
     */
    public AdDataContainer.AdConfig adSource;
    /**
     * The no-argument Handler binds to the looper of the thread running the constructor, so the
     * batch is handed to the listener on that thread.
     */
    public Handler deliveryHandler;
    /**
     * Number of native slots that have not loaded yet. It is set before any task starts and
     * decremented once per successful load.
     */
    public AtomicInteger pendingSlots = new AtomicInteger();

    /**
     * index is the caller's position for this request: natives use it to choose among four
     * comma-separated slot ids, and every video callback passes it back as a string.
     */
    public BaiduAdapter(Context context, String slotId, Object listener, String placement, final AdDataContainer.AdConfig adSource,
                        ViewGroup container, List<AdDataContainer.AdConfig> adSources, AdHolder fmobiCallback,
                        RewardVideoLoader videoCallback, AdTracker tracker, ViewGroup backupContainer, final int index) {
        super(context, slotId, placement, adSource, "baidu", listener, adSources, container, fmobiCallback, videoCallback, tracker, backupContainer);
        deliveryHandler = new Handler() {
            @Override
            public void handleMessage(Message message) {
                super.handleMessage(message);
                // num holds pendingSlots after this slot's decrement. Only the message from the
                // last slot to load carries 0, so earlier messages deliver nothing.
                if (message.getData().getInt("num") == 0) {
                    Random random = new Random();
                    // With liking on, the views go to onAdViewsLoaded even when the list is empty.
                    if (adSource.isLikeEnabled()) {
                        if (likedViews != null && likedViews.size() > 0) {
                            // 随机挑选一个原生视图标记为喜欢
                            int pick = random.nextInt(likedViews.size());
                            likedViews.get(pick).setiLike(true);
                        }
                        if (nativeListener != null) {
                            nativeListener.onAdViewsLoaded(likedViews);
                        }
                    } else {
                        // One call delivers the items gathered from every slot.
                        nativeListener.onAdLoaded(nativeList);
                    }
                }
            }
        };
        // Any exception while building the request is reported and swallowed. The constructor
        // always returns, and the placement's listener hears the failure.
        try {
            // Registers the app id with the SDK before any ad object below is built.
            AdView.setAppSid(context, appSid);
            // Stored before the placement branches run, because native load callbacks read this
            // field.
            this.adSource = adSource;
            if (placement.equals("_open")) {
                // The Fmobi adapters set this flag when a splash request errors or no source is
                // left. Once it is true, no splash is built here and no callback is made.
                if (!SharedPrefs.getBoolean(context, "is_not_request_spread")) {
                    // The SplashAd is not kept in a field; it draws into container and reports
                    // only through the listener below.
                    SplashAd splashAd = new SplashAd(context, container, new SplashAdListener() {
                        @Override
                        public void onAdDismissed() {
                            // GONE also removes the container from layout, both when the splash is
                            // dismissed and when it fails.
                            container.setVisibility(View.GONE);
                            splashListener.onAdDismissed();
                        }

                        @Override
                        public void onAdFailed(String reason) {
                            container.setVisibility(View.GONE);
                            splashListener.onAdFailed(reason);
                        }

                        @Override
                        public void onAdPresent() {

                        }

                        @Override
                        public void onAdClick() {
                            splashListener.onAdClick();
                        }
                    }, this.adUnitId, true);
                }
            } else if (placement.equals("_insert")) {
                interstitialAd = new InterstitialAd(context, this.adUnitId);
                interstitialAd.setListener(new InterstitialAdListener() {

                    @Override
                    public void onAdReady() {
                        insertListener.onAdReady();
                    }

                    @Override
                    public void onAdPresent() {

                    }

                    @Override
                    public void onAdClick() {
                        insertListener.onAdClick();
                    }

                    @Override
                    public void onAdDismissed() {
                        insertListener.onAdDismissed();
                    }

                    @Override
                    public void onAdFailed(String reason) {
                        insertListener.onAdFailed(reason);
                    }

                    @Override
                    public void onVideoDownloadSuccess() {

                    }

                    @Override
                    public void onVideoDownloadFailed() {

                    }

                    @Override
                    public void onLpDismissed() {

                    }
                });
                // Loading starts now. onAdReady tells the listener, and showAd later shows the ad
                // only if isAdReady still returns true.
                interstitialAd.loadAd();
            } else if (placement.equals("_banner")) {
                bannerView = new AdView(context, this.adUnitId);
                bannerView.setListener(new AdViewListener() {
                    @Override
                    public void onAdSwitch() {

                    }

                    @Override
                    public void onAdShow(JSONObject jsonObject) {

                    }

                    @Override
                    public void onAdReady(AdView adView) {

                    }

                    @Override
                    public void onAdFailed(String reason) {
                        bannerListener.onAdFailed(reason);
                    }

                    @Override
                    public void onAdClick(JSONObject jsonObject) {
                        bannerListener.onAdClick(jsonObject);
                    }
                });
                bannerView.setId(627555);
                // Width is the shorter screen side minus adHeight converted from dp. Height
                // divides that width by the ratio adWidth / adHeight. Example: a 1080 x 1920
                // screen where 50 dp converts to 150 px gives a width of 930. With adWidth 600 and
                // adHeight 50 the ratio is 12, so the height is 77.
                if (adSource.getAdHeight() != 0 && adSource.getAdWidth() != 0) {
                    DisplayMetrics dm = new DisplayMetrics();
                    WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
                    wm.getDefaultDisplay().getMetrics(dm);
                    int padding = Math.min(dm.widthPixels, dm.heightPixels) - DensityUtils.dip2px(context, adSource.getAdHeight());
                    int paddingHeight = padding * adSource.getAdHeight() / adSource.getAdWidth();
                    RelativeLayout.LayoutParams rllp = new RelativeLayout.LayoutParams(padding, paddingHeight);
                    rllp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    backupContainer.addView(bannerView, rllp);
                } else {
                    // Without both configured dimensions, the banner is added with the backup
                    // container's default layout params.
                    backupContainer.addView(bannerView);
                }
                backupContainer.invalidate();
            } else if (placement.equals("_natives")) {
                // The ad unit id may list slot ids separated by commas. A single id is requested
                // as it stands, exactly four ids are narrowed by index, and any other count fails
                // without a request.
                String[] slotIds = adSource.getAdUnitId().split(",");
                if (slotIds.length == 1) {
                    List<String> ids = new ArrayList<>();
                    ids.add(slotIds[0]);
                    // A single slot runs on a one-thread pool.
                    requestNativeAds(adSource, index, 1, ids);
                } else if (slotIds.length == 4) {
                    List<String> ids = splitSlotIds(index, slotIds.length, slotIds);
                    // The pool gets one thread per chosen slot id.
                    requestNativeAds(adSource, index, ids.size(), ids);
                } else {
                    nativeListener.onAdFailed("广告位配置不正确");
                }
            } else if (placement.equals("_video")) {
                // The context must be an Activity here; if it is not, the cast throws and the
                // catch below tells the video listener.
                rewardVideoAd = new RewardVideoAd((Activity) context, this.adUnitId, new RewardVideoAd.RewardVideoAdListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdClick() {
                        // Each video callback passes index as a string, the same value that
                        // onCache receives.
                        videoListener.onAdClick(index + "");
                    }

                    @Override
                    public void onAdClose(float progress) {
                        videoListener.onClose(index + "");
                    }

                    @Override
                    public void onVideoDownloadSuccess() {
                        // The loader's showAd shows this adapter's video from now on.
                        secondaryHolder.adapter = BaiduAdapter.this;
                        videoListener.onCache(index + "");
                    }

                    @Override
                    public void onVideoDownloadFailed() {

                    }

                    @Override
                    public void playCompletion() {
                        videoListener.onFinish(index + "");
                    }

                    @Override
                    public void onAdFailed(String reason) {
                        videoListener.onFailed(index + "", reason);
                    }

                });
                // Loading starts at once; onVideoDownloadSuccess reports the cache, and showAd
                // does the showing.
                rewardVideoAd.load();
            }
        } catch (Exception ex) {
            ErrorReporter.getInstance(context).report(ex);
            // The base class sets only the listener matching the placement, so at most one of
            // these calls fires.
            if (splashListener != null) splashListener.onAdFailed(ex.toString());
            if (insertListener != null) insertListener.onAdFailed(ex.toString());
            if (bannerListener != null) bannerListener.onAdFailed(ex.toString());
            if (nativeListener != null) nativeListener.onAdFailed(ex.toString());
            if (videoListener != null) videoListener.onAdFailed(ex.toString());
        }

    }

    /**
     * The two checks are independent. The rewarded video is shown whenever it exists and clears
     * secondaryHolder.adapter; the interstitial is shown only when ready, through the Activity
     * context, and clears primaryHolder.adapter.
     */
    @Override
    public void showAd() {
        if (rewardVideoAd != null) {
            rewardVideoAd.show();
            secondaryHolder.adapter = null;
        }
        if (interstitialAd != null && interstitialAd.isAdReady()) {
            interstitialAd.showAd((Activity) context);
            primaryHolder.adapter = null;
        }
    }

    /**
     * Maps a 1-based index onto slot ids. When the index runs past len, it takes the last id and
     * recurses with the leftover index and a list one shorter. Example with four ids: index 3
     * gives [ssid[2]]. Index 6 gives residue 2, adds ssid[3], then recurses with index 2 and len
     * 3, where residue is -1, and adds ssid[1], giving [ssid[3], ssid[1]]. The index must be at
     * least 1; 0 would read ssid[-1] and throw.
     */
    public List<String> splitSlotIds(int index, int len, String ssid[]) {
        List<String> slotIds = new ArrayList<>();
        int residue = index - len;
        if (residue <= 0) {
            slotIds.add(ssid[index - 1]);
        } else {
            slotIds.add(ssid[len - 1]);
            len--;
            List<String> strings = splitSlotIds(residue, len, ssid);
            slotIds.addAll(strings);
        }
        return slotIds;
    }

    /**
     * Starts one task per slot id on a fixed pool of threadNum threads and returns at once.
     * Results arrive only through deliveryHandler; the futures only ever hold null.
     */
    public final void requestNativeAds(final AdDataContainer.AdConfig adSource, final int index, int threadNum, List<String> slotIds) {
        ExecutorService exec = new ThreadPoolExecutor(threadNum, threadNum, 0L, TimeUnit.MILLISECONDS,
                new LinkedBlockingQueue<Runnable>());
        List<FutureTask<ArrayList<NativeAdItem>>> taskList = new ArrayList<>();
        // The count must be set before the first submit, or a quick load could decrement it before
        // it holds the slot total.
        pendingSlots.set(slotIds.size());
        for (int i = 0; i < slotIds.size(); i++) {
            Callable<ArrayList<NativeAdItem>> c = new NativeFetchTask(adSource, index, slotIds.get(i));
            // 执行任务并获取Future对象
            FutureTask<ArrayList<NativeAdItem>> f = new FutureTask<ArrayList<NativeAdItem>>(c);
            // The pool runs the FutureTask, which calls NativeFetchTask.call and so loadAds on a
            // pool thread.
            exec.submit(f);
            taskList.add(f);
        }
        // The submitted tasks still run; the pool's threads end once they are done.
        exec.shutdown();
    }

    /**
     * One native request for a single slot id. The constructor keeps only the slot id and ignores
     * its other arguments.
     */
    public class NativeFetchTask implements Callable {
        public String slotId;

        public NativeFetchTask(AdDataContainer.AdConfig adSource, final int index, String slotId) {
            this.slotId = slotId;
        }

        public ArrayList<NativeAdItem> loadAds() throws Exception {
            // Built on a pool thread. Its callbacks write to the adapter's shared nativeList,
            // likedViews and pendingSlots.
            nativeAd = new BaiduNative(context, slotId, new BaiduNative.BaiduNativeNetworkListener() {
                @Override
                public void onNativeFail(int statusCode, String reason) {
                    // A failing slot reports straight to the native listener and leaves
                    // pendingSlots as it is, so the batch never reaches 0.
                    nativeListener.onAdFailed(reason);
                }

                @Override
                public void onNativeLoad(List<NativeResponse> list) {
                    // Runs on the main thread. Each slot adds its ads; the message whose num (the
                    // slots still pending) is 0 delivers them all.
                    for (NativeResponse response : list) {
                        nativeList.add(new NativeAdItem("bdzxr", response));
                        if (adSource.isLikeEnabled()) {
                            likedViews.add(new NativeAdView2(context, adSource, "bdzxr", response, nativeListener));
                        }
                    }
                    Message message = deliveryHandler.obtainMessage();
                    // decrementAndGet is atomic, so each loaded slot gets a distinct count and
                    // only one message carries 0.
                    message.getData().putInt("num", pendingSlots.decrementAndGet());
                    deliveryHandler.sendMessage(message);
                }
            });
            // Every slot sends the same request parameters.
            RequestParameters requestParameters = new RequestParameters.Builder()
                    .downloadAppConfirmPolicy(1)
                    .build();
            nativeAd.makeRequest(requestParameters);
            return null;
        }

        @Override
        public Object call() throws Exception {
            return loadAds();
        }
    }
}
