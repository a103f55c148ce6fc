/*
 * Runs a network speed test in two stages and shows the numbers as they arrive. A tap posts a ping
 * to a background handler thread. The parsed average delay comes back as message 0, which shows
 * the delay and starts a download. Download callbacks update the speed texts and indicator, the
 * download is cut off past 5 MiB, and taskEnd sends message 1 to open the result screen. The
 * static speedTestRunning flag refuses a new test until the ping finds no delay, the download ends
 * or the view is destroyed.
 */
package com.evralix.wifiboost.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.intbull.base.base.BaseNormalFragment;
import com.intbull.base.base.widgets.SpeedIndicatorView;
import com.lechuan.midunovel.view.FoxListener;
import com.lechuan.midunovel.view.FoxWallView;
import com.evralix.wifiboost.R;
import com.evralix.wifiboost.ui.speed.SpeedTestResultActivity;

import app.api.AdSdkManager;
import app.common.AppDetails;
import com.liulishuo.okdownload.DownloadTask;
import com.liulishuo.okdownload.SpeedCalculator;
import com.liulishuo.okdownload.core.breakpoint.BlockInfo;
import com.liulishuo.okdownload.core.breakpoint.BreakpointInfo;
import com.liulishuo.okdownload.core.cause.EndCause;
import com.liulishuo.okdownload.core.listener.DownloadListener4WithSpeed;
import com.liulishuo.okdownload.core.listener.assist.Listener4SpeedAssistExtend;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Map;

public class SpeedTestFragment extends BaseNormalFragment {

    public static final String logTag = SpeedTestFragment.class.getSimpleName();

    private static String getLogTag() {
        return logTag;
    }

    /**
     * 广告布局拉取
     */
    @BindView(R.id.ad_fox_wall)
    public FoxWallView mFoxWallView;

    @BindView(R.id.speedIndicator)
    public SpeedIndicatorView mSpeedIndicator;

    @BindView(R.id.speedAvgTextView)
    public TextView mSpeedAvg;

    @BindView(R.id.speedAvgTextUnitView)
    public TextView mSpeedAvgUnit;

    @BindView(R.id.speedInstantTextView)
    public TextView mSpeedInstant;

    @BindView(R.id.speedInstantUnitTextView)
    public TextView mSpeedInstantUnit;

    @BindView(R.id.delayTextView)
    public TextView mNetworkDelay;

    @BindView(R.id.delayProgress)
    public ImageView delayProgress;

    public TTAdNative adNative;

    /**
     * Looper thread that runs the ping and handles messages 0 and 1; it is started in initView and
     * quit in onDestroyView.
     */
    public HandlerThread delayThread;
    public Handler delayHandler;
    /**
     * The current download, kept so progress can cancel it past 5 MiB and onDestroyView can cancel
     * it along with the view.
     */
    public DownloadTask speedTask;

    /**
     * Average ping in whole milliseconds; written on delayThread and read when showing the delay
     * and opening the result screen.
     */
    public int lastDelay = 0;
    /**
     * Average speed in bytes per second from the last finished download; while it is 0,
     * openSpeedResult opens nothing.
     */
    public long lastAvgSpeed = 0;
    public static final String externalStoragePath = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Static, so every instance shares it and a new view sees it until onDestroyView resets it.
     */
    public static boolean speedTestRunning = false;

    /**
     * Scales bytes per second so that 1,000,000 maps to 100: 250,000 gives 100 * 250,000 /
     * 1,000,000 = 25. Integer division truncates, and nothing clamps, so 2,000,000 gives 200.
     */
    public static int toSpeedPercent(long speed) {
        // 预置speed量程为1M峰值
        speed = 100 * speed / 1000000;
        return (int) speed;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_speed_test;
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);

        adNative = AdSdkManager.getAdManager().createAdNative(getContext());

    }

    @Override
    public void initView() {

        super.initView();

        // The ad wall gets a listener and loads only when the ad-free test is off.
        if (!AppDetails.AbTest.isAdFree()) {

            mFoxWallView.setAdListener(new FoxListener() {
                @Override
                public void onReceiveAd() {
                }

                @Override
                public void onFailedToReceiveAd() {
                }

                // 内容广告View曝光时
                @Override
                public void onAdExposure() {
                    Log.d(getLogTag(), "TUIA-onAdExposure");
                }

                // 内容广告View的媒资位置被点击时
                @Override
                public void onAdClick() {
                    // A click on the wall is the one ad event sent to analytics; the other events
                    // are only logged or ignored.
                    AppDetails.Analytics.onEvent(getContext(), "TEST_SPEED_IAD_BOTTOM");
                }

                @Override
                public void onAdActivityClose(String msg) {
                    Log.d(getLogTag(), "onAdActivityClose" + msg);
                }

                @Override
                public void onCloseClick() {
                }

                @Override
                public void onLoadFailed() {
                    Log.d(getLogTag(), "TUIA-onLoadFailed");
                }
            });
            // 加载广告
            mFoxWallView.loadAd(348796, AppDetails.DeviceInfo.getDeviceId());
        }


        delayThread = new HandlerThread("delayThread");
        delayThread.start();
        // Message 0 means the ping found a delay and message 1 means the download ended. Both run
        // here on delayThread, which is why showDelayResult moves to the UI thread itself.
        delayHandler = new Handler(delayThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {

                // A null mNetworkDelay means the views are unbound, so no download starts for a
                // view that is gone.
                if (msg.what == 0 && mNetworkDelay != null) {
                    showDelayResult();
                    startDownloadTask();
                } else if (msg.what == 1) {
                    openSpeedResult();
                }
            }
        };
    }

    @Override
    public void onDestroyView() {
        // The test ends with the view: its download stops, the delay thread quits, and a later
        // view may test again.
        if (speedTask != null) {
            speedTask.cancel();
        }
        delayThread.quit();
        speedTestRunning = false;
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        // Skips destroy when the field is already null.
        if (mFoxWallView != null) {
            mFoxWallView.destroy();
        }
        super.onDestroy();
    }

    public final void showStartToastAndPing() {
        AppDetails.toast.show("正在为您免费测速");
        startPingThread();
    }

    public final void resetDisplay() {
        // Zeroes the last test's numbers before a new one; the unit texts keep their old values.
        mNetworkDelay.setText("0");
        mSpeedAvg.setText("0");
        mSpeedInstant.setText("0");
        delayProgress.setVisibility(View.GONE);
    }

    public final void showDelayResult() {

        // Posted to the UI thread because the callers run on delayThread.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mNetworkDelay.setText(String.valueOf(lastDelay));
                mNetworkDelay.setVisibility(View.VISIBLE);
                delayProgress.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Runs from message 1 and opens the result screen only when the download measured a positive
     * average speed; with 0 the user stays here.
     */
    public final void openSpeedResult() {
        if (lastAvgSpeed > 0) {
            Intent resultIntent = new Intent();
            resultIntent.setClass(getContext(), SpeedTestResultActivity.class);
            resultIntent.putExtra("EXTRA_DELAY", lastDelay);
            resultIntent.putExtra("EXTRA_AVG_SPEED", lastAvgSpeed);
            getActivity().startActivityForResult(resultIntent, 225);
        }
    }

    @OnClick(R.id.menu_top_freewifi)
    public void startSpeedTest() {
        // A tap while a test runs only gets a toast. The flag is set in startPingThread and
        // cleared when the ping finds no delay, in taskEnd, or in onDestroyView.
        if (!speedTestRunning) {
            resetDisplay();
            showStartToastAndPing();
        } else {
            AppDetails.toast.show("测速中，请稍候");
        }
    }

    /**
     * Though declared as a Thread, it is never started. startPingThread posts it to delayHandler,
     * so run executes on delayThread and blocks it until ping exits.
     */
    public class PingThread extends Thread {
        @Override
        public void run() {
            try {
                // The command can be replaced through the wifiboost.ping system property, and its
                // output is read line by line until it closes.
                Process p = Runtime.getRuntime().exec(System.getProperty("wifiboost.ping", "/system/bin/ping -c 3 www.baidu.com"));
                BufferedReader buf = new BufferedReader(new InputStreamReader(p.getInputStream()));
                String str;
                while ((str = buf.readLine()) != null) {
                    // summary line "rtt min/avg/max/mdev = a/b/c/d ms": take the integer part of avg
                    if (str.contains("avg")) {
                        // Example: in "rtt min/avg/max/mdev = 10.123/20.456/30.789/4.500 ms" the
                        // label ends at index 19, so the first slash from 20 follows the min
                        // value. The next dot lies inside the avg, so the substring is "20" and
                        // lastDelay becomes 20.
                        int i = str.indexOf("/", 20);
                        int j = str.indexOf(".", i);
                        Log.i(getLogTag(), "avg delay:" + str.substring(i + 1, j) + "ms");
                        lastDelay = Integer.parseInt(str.substring(i + 1, j));
                        // This message waits in the queue behind the running runnable and is
                        // handled only after run returns.
                        Message pingDelayMessage = delayHandler.obtainMessage();
                        pingDelayMessage.what = 0;
                        pingDelayMessage.sendToTarget();
                    }
                }
                p.destroy();
            } catch (IOException ex) {
                ex.printStackTrace();
            }
            // This runs on delayThread, so a message 0 sent above is still queued. Without one,
            // e.g. offline, the test ends here and can be started again.
            if (!delayHandler.hasMessages(0)) {
                lastDelay = 0;
                speedTestRunning = false;
                if (mNetworkDelay != null) {
                    showDelayResult();
                }
            }
        }
    }

    public final void startPingThread() {

        // Set before posting, so a tap during the ping is refused.
        speedTestRunning = true;

        mNetworkDelay.setVisibility(View.GONE);
        delayProgress.setVisibility(View.VISIBLE);

        delayHandler.post(new PingThread());
    }

    public final void startDownloadTask() {

        // Every test reuses the same file named speed in a wifiboost folder under external
        // storage.
        String dirPath = externalStoragePath + File.separator + "wifiboost";
        new File(dirPath, "speed").delete(); // a part left by the last test would be resumed and end this one at once

        DownloadTask.Builder builder = new DownloadTask.Builder(
                System.getProperty("wifiboost.speedtest.url", "http://data.speed.example/speedtest/foobar"),
                dirPath,
                "speed"
        );
        builder.setFilename("speed");
        // Progress callbacks come at most about every 100 ms, which sets how often the texts and
        // indicator refresh.
        builder.setMinIntervalMillisCallbackProcess(100);
        // With false, a file already marked complete is downloaded again instead of the task
        // ending at once.
        builder.setPassIfAlreadyCompleted(false);

        speedTask = builder.build();

        speedTask.enqueue(new DownloadListener4WithSpeed() {

            @Override
            public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception e, @NonNull SpeedCalculator taskSpeed) {
                Log.i(getLogTag(), String.format("taskEnd:%s:%s:%s", task.getUrl(), taskSpeed.averageSpeed(), taskSpeed.instantSpeed()));
                // A test cancelled with its view ends after the views are unbound.
                if (mSpeedAvg == null) {
                    return;
                }
                String avgSpeedText = taskSpeed.averageSpeed();
                // Splits at the first space: "1.2 MB/s" puts "1.2" in the number view and " MB/s",
                // leading space kept, in the unit view. The text must contain a space.
                mSpeedAvg.setText(avgSpeedText.substring(0, avgSpeedText.indexOf(' ')));
                mSpeedAvgUnit.setText(avgSpeedText.substring(avgSpeedText.indexOf(' '), avgSpeedText.length()));

                // The raw bytes-per-second value, not the formatted text, goes to the result
                // screen.
                lastAvgSpeed = taskSpeed.getBytesPerSecondFromBegin();

                speedTestRunning = false;

                // Message 1 makes delayThread call openSpeedResult.
                Message speedTestCompletedMessage = delayHandler.obtainMessage();
                speedTestCompletedMessage.what = 1;
                speedTestCompletedMessage.sendToTarget();
            }

            @Override
            public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestProperties) {
                Log.i(getLogTag(), String.format("connectStart:%s:%d", task.getUrl(), blockIndex));
            }

            @Override
            public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseProperties) {
                Log.i(getLogTag(), String.format("connectEnd:%s:%d", task.getUrl(), blockIndex));
            }

            @Override
            public void taskStart(@NonNull DownloadTask task) {
                Log.i(getLogTag(), String.format("taskStart:%s", task.getUrl()));
            }

            @Override
            public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint, @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {
            }

            @Override
            public void progressBlock(@NonNull DownloadTask task, int blockIndex, long increaseBytes, @NonNull SpeedCalculator taskSpeed) {
                Log.i(getLogTag(), String.format("progressBlock:%s:%d", task.getUrl(), blockIndex));
            }

            @Override
            public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator taskSpeed) {
                Log.i(getLogTag(), String.format("progress:%s:%d:%s", task.getUrl(), currentOffset, taskSpeed.averageSpeed()));
                Log.i(getLogTag(), "progress-avgspeed-long:" + taskSpeed.getBytesPerSecondFromBegin());
                // Progress that arrives after the views are unbound is logged but not shown.
                if (mSpeedInstant == null) {
                    return;
                }
                String instantSpeedText = taskSpeed.instantSpeed();
                mSpeedInstant.setText(instantSpeedText.substring(0, instantSpeedText.indexOf(' ')));
                mSpeedInstantUnit.setText(instantSpeedText.substring(instantSpeedText.indexOf(' '), instantSpeedText.length()));

                String avgSpeedText = taskSpeed.averageSpeed();
                mSpeedAvg.setText(avgSpeedText.substring(0, avgSpeedText.indexOf(' ')));
                mSpeedAvgUnit.setText(avgSpeedText.substring(avgSpeedText.indexOf(' '), avgSpeedText.length()));

                // The indicator receives the average as a percentage of 1,000,000 (see toSpeedPercent).
                mSpeedIndicator.setCurrentNum(toSpeedPercent(taskSpeed.getBytesPerSecondFromBegin()));

                // 测速5MB后自动结束
                if (currentOffset > 5 * 1024 * 1024) {
                    speedTask.cancel();
                }
            }

            @Override
            public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo cause, @NonNull SpeedCalculator taskSpeed) {
                Log.i(getLogTag(), String.format("blockEnd:%s:%d:%s", task.getUrl(), blockIndex, taskSpeed.averageSpeed()));
            }

        });
    }

}
