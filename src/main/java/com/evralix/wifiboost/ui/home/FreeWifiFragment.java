/*
 * Drives the home Wi-Fi screen: it shows the connected network's name, status and signal level,
 * measures latency by running a ping process and throughput by downloading a test file, and hosts
 * ad slots, including a reward video whose channel is picked by weight. initView wires things up:
 * it subscribes to Wi-Fi connection events and starts a HandlerThread whose Handler both runs the
 * ping job and receives result messages, and only then starts ping and the download. Background
 * work writes delayText or speedText, then sends message 0 or 1 to delayHandler, which hops to the
 * UI thread to show the value. The subscription and the thread live from initView to
 * onDestroyView.
 */
package com.evralix.wifiboost.ui.home;

import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.View;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.google.gson.reflect.TypeToken;
import com.intbull.base.api.bean.WeightBean;
import com.intbull.base.base.BaseNormalFragment;
import com.lechuan.midunovel.view.FoxListener;
import com.lechuan.midunovel.view.FoxWallView;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;
import com.tencent.stat.StatConfig;
import com.evralix.wifiboost.R;
import com.evralix.wifiboost.ui.boost.WifiBoostActivity;
import com.evralix.wifiboost.ui.feeds.FeedsDetailActivity;
import com.evralix.wifiboost.ui.misc.SettingActivity;
import com.evralix.wifiboost.ui.opt.HWOptimizeActivity;
import com.evralix.wifiboost.ui.speed.SpeedTestActivity;
import com.raltara.ui.view.WifiMainView;

import app.api.AppStrings.AdKeys;
import app.api.AppStrings.SdkKeys;
import app.api.AdSdkManager;
import app.base.core.bus.RxBus;
import app.base.core.net.NetworkUtils;
import app.base.core.net.WifiConnectedEvent;
import app.common.AppDetails;
import com.jyad.sdk.FeedItem;
import com.jyad.sdk.JyRewardVideoAd;
import com.jyad.sdk.JyRewardVideoController;
import com.jyad.sdk.JyRewardVideoFactory;
import com.jyad.sdk.JyRewardVideoListener;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Views are injected by ButterKnife from the layout returned by getLayoutId; the public fields
 * below are shared between the UI thread, the delay thread and SDK callbacks.
 */
public class FreeWifiFragment extends BaseNormalFragment {

    @BindView(R.id.wifi_main_view)
    public WifiMainView mWifiMainView;
    @BindView(R.id.wifi_conn_name)
    public AppCompatTextView wifiConnName;
    @BindView(R.id.wifi_conn_status)
    public AppCompatTextView wifiConnStatus;
    @BindView(R.id.wifi_conn_quality)
    public AppCompatTextView wifiConnQuality;
    @BindView(R.id.wifi_speed_avg_progress)
    public AppCompatImageView wifiSpeedAvgProgress;
    @BindView(R.id.wifi_speed_avg)
    public AppCompatTextView wifiSpeedAvg;
    @BindView(R.id.wifi_network_delay_progress)
    public AppCompatImageView wifiNetworkDelayProgress;
    @BindView(R.id.wifi_network_delay)
    public AppCompatTextView wifiNetworkDelay;
    @BindView(R.id.tuia_wall)
    public FoxWallView mFoxWallView;
    @BindView(R.id.wifi_ad_top)
    public LottieAnimationView wifiAdTop;
    @BindView(R.id.wifi_ad_bottom)
    public LottieAnimationView wifiAdBottom;

    /**
     * Background thread whose looper backs delayHandler; started in initView and quit in
     * onDestroyView.
     */
    public HandlerThread delayThread;
    /**
     * Runs the PingThread job and receives result messages: what 0 means delayText is ready, what
     * 1 means speedText is ready.
     */
    public Handler delayHandler;
    public Disposable wifiConnSubscription;

    /**
     * Resolved once when the class loads; the speed test writes its download file into a wifiboost
     * folder under this path.
     */
    public static final String storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();

    /**
     * SDK handles: ttAdNative and jyRewardVideoAd are created once in initData, while the TT and
     * GDT ad objects are replaced on each request.
     */
    public TTAdNative ttAdNative;
    public TTRewardVideoAd ttRewardVideoAd;
    public RewardVideoAD gdtRewardVideoAd;
    public JyRewardVideoController jyRewardVideoAd;

    /**
     * Reward video channel: 1 is TT, 2 is GDT, 3 is JY. It keeps its last value when the weight
     * config cannot be read, so a failure on the first request falls back to TT.
     */
    public int adChannel = 1;


    @Override
    public
    @LayoutRes
    int getLayoutId() {
        return R.layout.wifi_player_fragment;
    }

    @Override
    public void initView() {
        super.initView();

        // Each WifiConnectedEvent refreshes the name, status and signal text through
        // updateWifiConnInfo.
        wifiConnSubscription = RxBus.getDefault().toObservable(WifiConnectedEvent.class).subscribe(new Consumer<WifiConnectedEvent>() {
            @Override
            public void accept(WifiConnectedEvent e) throws Exception {
                updateWifiConnInfo();
            }
        });

        // When isAdFree() is false, the top animation is hidden and the Fox wall loads an ad;
        // otherwise no wall ad is requested and the top animation stays visible.
        if (!AppDetails.AbTest.isAdFree()) {
            wifiAdTop.setVisibility(View.GONE);
            mFoxWallView.setAdListener(new FoxListener() {
                @Override
                public void onFailedToReceiveAd() {//广告请求失败
                    Log.d(tag, "TUIA-onFailedToReceiveAd");
                }

                @Override
                public void onReceiveAd() {//广告返回
                    Log.d(tag, "TUIA-onReceiveAd");
                }

                @Override
                public void onAdExposure() {//广告展示
                    Log.d(tag, "TUIA-onAdExposure");
                }

                @Override
                public void onAdClick() {//广告点击
                    // Only wall clicks are counted in analytics; the other callbacks just log.
                    AppDetails.Analytics.onEvent(getContext(), "FREEWIFI_IAD_BOTTOM");
                }

                @Override
                public void onAdActivityClose(String msg) {//广告详情页关闭
                    Log.d(tag, "onAdActivityClose" + msg);
                }

                @Override
                public void onCloseClick() {

                }

                @Override
                public void onLoadFailed() {
                    Log.d(tag, "TUIA-onLoadFailed");
                }
            });
            // Requests the wall ad with the fixed id 348796 and the device user id.
            mFoxWallView.loadAd(348796, AppDetails.DeviceInfo.getUserId());
        }

        // The thread and handler must exist before startPingThread posts to them and before the
        // download's taskEnd sends its message, which is why this comes before the three calls
        // below.
        delayThread = new HandlerThread("wifi-delayThread");
        delayThread.start();
        delayHandler = new Handler(delayThread.getLooper()) {
            @Override
            public void handleMessage(android.os.Message msg) {
                // Message 0 comes from PingThread after delayText is set; 1 comes from the
                // download's taskEnd after speedText is set. This runs on the delay thread, so
                // both update methods post to the UI thread themselves.
                if (msg.what == 0) {
                    if (wifiNetworkDelay != null) {
                        updateDelayView();
                    }
                } else if (msg.what == 1) {
                    updateSpeedView();
                }
            }
        };

        // Connection info is filled in first; latency and throughput then show progress images
        // until their results arrive.
        updateWifiConnInfo();
        startPingThread();
        startSpeedTest();

        // Paired with onActivityResume in onResume.
        mWifiMainView.onActivityCreate(this.getActivity());

        // The top Lottie animation is loaded from assets and played whatever isAdFree() returned.
        wifiAdTop.setImageAssetsFolder("freewifi_ad_top/images");
        wifiAdTop.setAnimation("freewifi_ad_top/data.json");
        wifiAdTop.playAnimation();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Both loadTtRewardVideo and loadJyRewardVideo use these, so initData must have run before
        // any reward video is requested.
        ttAdNative = AdSdkManager.getAdManager().createAdNative(getContext());
        jyRewardVideoAd = JyRewardVideoFactory.create(getContext());
    }

    @Override
    public void onDestroyView() {
        // What initView started ends with the view: the event subscription and the delay thread.
        wifiConnSubscription.dispose();
        delayThread.quit();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Skipped when the wall view was never bound.
        if (mFoxWallView != null) {
            mFoxWallView.destroy();
        }

        super.onDestroy();
    }

    @OnClick({R.id.wifi_func_speedup, R.id.wifi_func_decelerate, R.id.wifi_func_speedtest,
            R.id.wifi_notify_msg, R.id.wifi_ad_top, R.id.wifi_ad_bottom})
    public void onOtherFunction(View v) {
        // Every branch logs an analytics event for its button before acting; ids not listed in
        // @OnClick never reach here.
        if (v.getId() == R.id.wifi_func_speedup) {
            AppDetails.Analytics.onEvent(getContext(), "FREEWIFI_BOOST");
            startActivity(new Intent(getContext(), WifiBoostActivity.class));
        }
        else if (v.getId() == R.id.wifi_func_decelerate) {
            AppDetails.Analytics.onEvent(getContext(), "FREEWIFI_HW_OPT");
            startActivity(new Intent(getContext(), HWOptimizeActivity.class));
        }
        else if (v.getId() == R.id.wifi_func_speedtest) {
            AppDetails.Analytics.onEvent(getContext(), "FREEWIFI_TEST_SPEED");
            startActivity(new Intent(getContext(), SpeedTestActivity.class));
        }
        else if (v.getId() == R.id.wifi_notify_msg) {
            AppDetails.Analytics.onEvent(getContext(), "FREEWIFI_MSG_CENTER");
            // Started from the host activity, not the fragment, so the result goes to the
            // activity's onActivityResult under HomeActivity.REQ_MESSAGE_CENTER.
            getActivity().startActivityForResult(new Intent(getContext(), SettingActivity.class), HomeActivity.REQ_MESSAGE_CENTER);
        }
        else if (v.getId() == R.id.wifi_ad_top) {
            AppDetails.Analytics.onEvent(getContext(), "FREEWIFI_IAD_TOP");
            String url = "https://interaction.clotfun.online/horse?appkey=YOUR_APP_KEY&adSpaceKey=YOUR_AD_SPACE_KEY&from=H5&1=1";
            FeedsDetailActivity.launch(getContext(), url);
        }
        else if (v.getId() == R.id.wifi_ad_bottom) {
            AppDetails.Analytics.onEvent(getContext(), "FREEWIFI_IAD_BOTTOM");
            // The bottom animation starts a reward video instead of opening a page.
            loadRewardVideo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        mWifiMainView.onActivityResume();
    }

    /**
     * The weight JSON comes from StatConfig's custom property, or the default when unset; Gson
     * parses it into WeightBean entries that pickByWeight turns into a channel number. One video
     * is then loaded and shown from that channel.
     */
    public final void loadRewardVideo() {
        try {
            String jsonString = StatConfig.getCustomProperty(AdKeys.adwRewardVideoKey,
                    AdKeys.adwRewardVideoDefault);
            ArrayList<WeightBean> weights =  AppDetails.gson.fromJson(jsonString, new TypeToken<ArrayList<WeightBean>>(){}.getType());
            adChannel = AppDetails.AbTest.pickByWeight(weights);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The general load event is logged even when adChannel matches none of the three branches,
        // in which case nothing is loaded.
        AppDetails.Analytics.onEvent(getContext(), "LOAD_REWARD_VIDEO_FREEWIFI");

        if (adChannel == 1) {
            AppDetails.Analytics.onEvent(getContext(), "LOAD_REWARD_VIDEO_FREEWIFI_TT");

            loadTtRewardVideo();
        }
        else if (adChannel == 2) {
            AppDetails.Analytics.onEvent(getContext(), "LOAD_REWARD_VIDEO_FREEWIFI_GDT");

            // 广点通
            loadGdtRewardVideo();
        }
        else if (adChannel == 3) {
            AppDetails.Analytics.onEvent(getContext(), "LOAD_REWARD_VIDEO_FREEWIFI_JY");

            loadJyRewardVideo();
        }
    }

    /**
     * Requests a TT reward video for a portrait 1080×1920 size and shows it as soon as it loads;
     * only a completed view is reported to analytics.
     */
    public final void loadTtRewardVideo() {
        Log.i(tag, "TT - loadTTRewardVideo");

        // 创建广告请求参数AdSlot,具体参数含义参考文档，激励视频类型
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(SdkKeys.splashRewardTt)
                .setSupportDeepLink(true)
                .setAdCount(3)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName("开启任务奖励") // 奖励的名称
                .setRewardAmount(1)  //奖励的数量
                .setUserID(AppDetails.DeviceInfo.getUserId())//用户id
                .setMediaExtra("media_extra") //附加参数
                .setOrientation(TTAdConstant.VERTICAL) //期望视频的播放方向
                .build();

        // 请求广告
        ttAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                Log.e(tag, "TT:onError-" + String.format("%d, %s", code, message));
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                // Kept in a field; the interaction listener is set before showRewardVideoAd so
                // callbacks from playback reach it.
                ttRewardVideoAd = ad;
                ttRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {

                    }

                    @Override
                    public void onAdVideoBarClick() {

                    }

                    @Override
                    public void onAdClose() {

                    }

                    @Override
                    public void onVideoComplete() {
                        AppDetails.Analytics.onEvent(getContext(), "TT_REWARD_VIDEO_FREEWIFI");
                    }

                    @Override
                    public void onVideoError() {
                        Log.e(tag, "TT:onVideoError");

                    }


                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {

                    }


                    @Override
                    public void onSkippedVideo() {

                    }
                });
                // Shown at once on load rather than waiting for onRewardVideoCached.
                ttRewardVideoAd.showRewardVideoAd(getActivity());
            }

            @Override
            public void onRewardVideoCached() {

            }
        });
    }

    /**
     * A new GDT ad object is made on every call, and its listener shows the ad from onADLoad.
     */
    public final void loadGdtRewardVideo() {
        gdtRewardVideoAd = new RewardVideoAD(getContext(), SdkKeys.appIdGdt, SdkKeys.splashRewardGdt,
                new RewardVideoADListener() {
                    @Override
                    public void onADLoad() {
                        // Reads the field, which is assigned before loadAD below, so it is already
                        // set when this callback runs.
                        gdtRewardVideoAd.showAD();
                    }

                    @Override
                    public void onVideoCached() {
                    }

                    @Override
                    public void onADShow() {
                    }

                    @Override
                    public void onADExpose() {

                    }

                    @Override
                    public void onReward() {
                    }

                    @Override
                    public void onADClick() {
                    }

                    @Override
                    public void onVideoComplete() {
                        AppDetails.Analytics.onEvent(getContext(), "GDT_REWARD_VIDEO_FREEWIFI");
                    }

                    @Override
                    public void onADClose() {
                    }

                    @Override
                    public void onError(AdError adError) {
                        Log.i(tag, "GDT - onError " + adError.getErrorMsg());
                    }
                });
        gdtRewardVideoAd.loadAD();
    }

    /**
     * Reuses the single JY controller from initData. The new listener shows the ad only when it
     * reports loaded and isReady() agrees, and counts onAdRewarded as the success event.
     */
    public final void loadJyRewardVideo() {
        jyRewardVideoAd.setListener(new JyRewardVideoListener() {
            @Override
            public void onAdLoaded() {
                Log.d(tag, "onRewardedVideoAdLoaded");
                if (jyRewardVideoAd.isReady()) {
                    jyRewardVideoAd.show();
                }
            }

            @Override
            public void onAdShown() {
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdRewarded(JyRewardVideoAd reward) {
                AppDetails.Analytics.onEvent(getContext(), "JY_REWARD_VIDEO_FREEWIFI");
            }

            @Override
            public void onAdSkipped() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onAdFailedToLoad(int error) {
                Log.d(tag, "onRewardedVideoAdFailedToLoad:" + error);
            }
        });

        // A new request is issued only when isReady() returns false. Otherwise just the listener is
        // replaced.
        if (!jyRewardVideoAd.isReady()) {
            // The request item is built with no options set.
            FeedItem item = new FeedItem.Builder()
                    .build();
            jyRewardVideoAd.load(SdkKeys.splashRewardJy, item);
        }
    }

    /**
     * Called on the delay thread; the view change is posted to the UI thread, and nothing happens
     * once the fragment is detached.
     */
    public final void updateDelayView() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // PingThread stores only the number, so the unit is added here; 20 becomes
                    // 20ms, and the progress image gives way to the text.
                    wifiNetworkDelay.setText(delayText + "ms");
                    wifiNetworkDelayProgress.setVisibility(View.GONE);
                    wifiNetworkDelay.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Same pattern as updateDelayView, showing speedText as given, with no unit added.
     */
    public final void updateSpeedView() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    wifiSpeedAvg.setText(speedText);
                    wifiSpeedAvgProgress.setVisibility(View.GONE);
                    wifiSpeedAvg.setVisibility(View.VISIBLE);
                }
            });
        }
    }

    /**
     * Called from initView and on every WifiConnectedEvent.
     */
    public final void updateWifiConnInfo() {
        Log.w(tag, "WiFiConnectionEvent accepted...");

        if (NetworkUtils.isWifiConnected(getContext())) {
            Log.w(tag, "WiFiConnectionEvent isWifiConnected...");

            WifiInfo apInfo = NetworkUtils.getWifiInfo(getContext());
            String ssid = apInfo.getSSID();
            // getSSID wraps a readable name in double quotes, and the quotes are stripped for
            // display; for any other form the three fields keep what they showed before.
            if (ssid.startsWith("\"") && ssid.endsWith("\"")) {
                wifiConnStatus.setText(R.string.wifi_conn_status_yes);
                wifiConnName.setText(ssid.substring(1, ssid.length() - 1));
                // With 100 levels, calculateSignalLevel maps RSSI to 0..99, so the strongest
                // signal reads 99%.
                wifiConnQuality.setText(WifiManager.calculateSignalLevel(apInfo.getRssi(), 100) + "%");
            }

        } else {
            Log.w(tag, "WiFiConnectionEvent isWifiConnected false...");
            // Placeholders shown while Wi-Fi is not connected.
            wifiConnName.setText("----");
            wifiConnStatus.setText(R.string.wifi_conn_status_no);
            wifiConnQuality.setText("--");
        }
    }

    /**
     * Written by PingThread on the delay thread and read on the UI thread.
     */
    public String delayText = "0ms";

    /**
     * Set from the download's average speed text in taskEnd.
     */
    public String speedText = "0KB/s";

    /**
     * Runs ping as a child process but is not started as its own thread: startPingThread posts it
     * to delayHandler, so run() executes on the delay thread and blocks it until ping's output
     * ends.
     */
    public class PingThread extends Thread {
        public void run() {
            try {
                // The command can be replaced through the wifiboost.ping system property; by
                // default it sends three echo requests.
                java.lang.Process ping = Runtime.getRuntime().exec(System.getProperty("wifiboost.ping", "/system/bin/ping -c 3 www.baidu.com"));
                BufferedReader in = new BufferedReader(new InputStreamReader(ping.getInputStream()));
                String line = null;
                while ((line = in.readLine()) != null) {
                    // 从 ping 统计行中取出平均延迟
                    if (line.contains("avg")) {
                        // The search starts at index 20 to skip the slashes in the label part of
                        // the summary. For rtt min/avg/max/mdev = 10.123/20.456/30.789/4.5 ms, the
                        // first slash from index 20 sits after 10.123, the next dot is inside
                        // 20.456, and the substring between them is 20, the integer part of the
                        // average.
                        int beginIndex = line.indexOf("/", 20);
                        int endIndex = line.indexOf(".", beginIndex);
                        Log.i(tag, "avg delay:" + line.substring(beginIndex + 1, endIndex) + "ms");
                        delayText = line.substring(beginIndex + 1, endIndex);
                        // Message 0 makes the handler call updateDelayView.
                        android.os.Message msg = delayHandler.obtainMessage();
                        msg.what = 0;
                        msg.sendToTarget();
                    }
                }
                // Reached only after the output ends; an IOException skips it and is just printed.
                ping.destroy();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * The delay text is hidden behind a progress image until PingThread reports. Without Wi-Fi a
     * toast is shown, nothing is measured, and the delay view is left as it was.
     */
    public final void startPingThread() {
        if (NetworkUtils.isWifiConnected(getContext())) {
            wifiNetworkDelay.setVisibility(View.GONE);
            wifiNetworkDelayProgress.setVisibility(View.VISIBLE);

            delayHandler.post(new PingThread());
        } else {
            AppDetails.toast.show("无线网络断开，测速失败");
        }
    }

    /**
     * Measures throughput by downloading from a test URL and showing the average speed when the
     * task ends.
     */
    public final void startSpeedTest() {
        wifiSpeedAvg.setVisibility(View.GONE);
        wifiSpeedAvgProgress.setVisibility(View.VISIBLE);

        // The URL can be overridden by the wifiboost.speedtest.url system property.
        String testUrl = System.getProperty("wifiboost.speedtest.url", "http://speed.host.example/speedtest/foobar");
        String root = storageRoot + File.separator + "wifiboost";
        String name = "speed";
        new File(root, name).delete(); // a part left by the last test would be resumed and end this one at once

        DownloadTask.Builder builder = new DownloadTask.Builder(testUrl, root, name);
        builder.setFilename(name);
        // One connection keeps the download to a single block, progress callbacks come at most
        // every 100 ms, and setPassIfAlreadyCompleted(false) makes an already completed file
        // download again instead of ending at once.
        builder.setConnectionCount(1);
        builder.setMinIntervalMillisCallbackProcess(100);
        builder.setPassIfAlreadyCompleted(false);
        final DownloadTask speedTask = builder.build();
        speedTask.enqueue(new DownloadListener4WithSpeed() {
            @Override
            public void taskStart(@NonNull DownloadTask task) {
                Log.i(tag, String.format("taskStart:%s", task.getUrl()));
            }

            @Override
            public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {
                Log.i(tag, String.format("connectStart:%s:%d", task.getUrl(), blockIndex));
            }

            @Override
            public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {
                Log.i(tag, String.format("connectEnd:%s:%d", task.getUrl(), blockIndex));
            }

            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator info) {
                Log.i(tag, String.format("progress:%s:%d:%s", task.getUrl(), currentOffset, info.averageSpeed()));

                // 最多 下载5MB
                if (currentOffset > 5242880) {
                    speedTask.cancel();
                }

                Log.i(tag, "progress-avgspeed-long:" + info.getBytesPerSecondFromBegin());
            }

            @Override
            public void progressBlock(@NonNull DownloadTask task, int blockIndex, long currentBlockOffset, @NonNull SpeedCalculator info) {
                Log.i(tag, String.format("progressBlock:%s:%d", task.getUrl(), blockIndex));
            }

            @Override
            public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint, @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel modelBuilder) {
            }

            @Override
            public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info, @NonNull SpeedCalculator speedInfo) {
                Log.i(tag, String.format("blockEnd:%s:%d:%s", task.getUrl(), blockIndex, speedInfo.averageSpeed()));
            }

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull SpeedCalculator info) {
                // taskEnd runs for every end cause, so after an error or a cancel speedText still
                // takes whatever average was measured.
                Log.i(tag, String.format("taskEnd:%s:%s:%s", task.getUrl(), info.averageSpeed(), info.instantSpeed()));
                speedText = info.averageSpeed();

                // Message 1 makes the handler call updateSpeedView on the delay thread, which then
                // posts to the UI thread.
                android.os.Message msg = delayHandler.obtainMessage();
                msg.what = 1;
                msg.sendToTarget();
            }
        });
    }
}
