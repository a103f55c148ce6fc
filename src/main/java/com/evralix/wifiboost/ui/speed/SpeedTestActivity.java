/*
 * Measures network delay and download speed on one screen, then opens SpeedTestResultActivity with
 * both values. A tap on the test button resets the views, sets the static speedTesting flag and
 * posts a PingThread to a Handler on delayThread. When the ping output yields an average delay,
 * MSG_DELAY shows it and enqueues a download. The download listener fills the speed views as bytes
 * arrive and cancels the task once more than 5 MB have arrived. On taskEnd it stores avgSpeed and
 * posts MSG_SPEED, whose handling calls openResultPage. delay, avgSpeed and speedTask are shared
 * between delayThread, the download callbacks and the UI thread.
 */
package com.evralix.wifiboost.ui.speed;

import android.content.Intent;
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
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.intbull.base.base.BaseNormalActivity;
import com.intbull.base.base.widgets.SpeedIndicatorView;
import com.evralix.wifiboost.R;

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

public class SpeedTestActivity extends BaseNormalActivity {

    /**
     * Evaluated once, when the class loads; startDownloadTest saves its file under
     * storageRoot/wifiboost.
     */
    public static final String storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();
    /**
     * Static, so it is shared by every instance of this screen: startSpeedTest refuses a new test
     * while it is true, and only a ping with no delay, the end of the download or onDestroy clears
     * it.
     */
    public static boolean speedTesting = false;

    @BindView(R.id.network_dealy)
    public TextView mNetworkDelay;

    @BindView(R.id.mobile_delay_icon)
    public ImageView delayProgress;

    @BindView(R.id.txt_instant_speed)
    public TextView mSpeedInstant;

    @BindView(R.id.txt_instant_speed_unit)
    public TextView mSpeedInstantUnit;

    @BindView(R.id.txt_avg_speed)
    public TextView mSpeedAvg;

    @BindView(R.id.txt_avg_speed_unit)
    public TextView mSpeedAvgUnit;

    @BindView(R.id.speed_indicator)
    public SpeedIndicatorView mSpeedIndicator;

    @BindView(R.id.title)
    public AppCompatTextView mTitle;

    /**
     * Average ping delay in whole milliseconds, written by PingThread; it is reset to 0 when no
     * delay line was found.
     */
    public int delay = 0;
    /**
     * Bytes per second over the whole download, set in taskEnd; while it is 0, openResultPage does
     * nothing.
     */
    public long avgSpeed = 0;

    /**
     * Both are created in initView; the handler's messages and posted runnables run on
     * delayThread, so anything they reach must go through runOnUiThread to touch views.
     */
    public HandlerThread delayThread;
    public Handler handler;
    public DownloadTask speedTask;

    private static final int MSG_DELAY = 0;
    private static final int MSG_SPEED = 1;

    @Override
    public int getLayoutId() {
        return R.layout.activity_speed_test_layout;
    }

    @Override
    public void initView() {
        super.initView();
        mTitle.setText(R.string.wifi_data_check);

        delayThread = new HandlerThread("delayThread");
        delayThread.start();

        handler = new Handler(delayThread.getLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // A null view means the binding was cleared, so neither the delay display nor a
                // download is started.
                if(msg.what == MSG_DELAY) {
                    if (mNetworkDelay != null) {
                        updateDelayView();
                        // Enqueues from delayThread; the call returns at once and the results
                        // arrive through the listener.
                        startDownloadTest();
                    }
                } else if(msg.what == MSG_SPEED) {
                    openResultPage();
                }
            }
        };
    }

    /**
     * Computed in long, then cast. Example: 2,000,000 gives 2,000,000 * 100 / 1,000,000 = 200.
     */
    public static int toIndicatorNum(long speed) {
        return (int) (speed * 100 / 1000000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The test ends with the screen: its download stops, the delay thread quits, and another
        // screen may test again.
        if (speedTask != null) {
            speedTask.cancel();
        }
        // quit discards messages that are still queued, so a pending MSG_DELAY or MSG_SPEED is
        // dropped.
        delayThread.quit();
        speedTesting = false;
    }

    public final void showStartToast() {
        AppDetails.toast.show("正在为您免费测速");
        startPingThread();
    }

    @OnClick({R.id.btn_speed_test, R.id.iv_back})
    public void startSpeedTest(View view) {
        // Both bound views share this method and are told apart by id.
        if(view.getId() == R.id.iv_back) {
            onBackPressed();
        } else if(view.getId() == R.id.btn_speed_test) {
            if(!speedTesting) {
                resetResultViews();
                showStartToast();
            } else {
                AppDetails.toast.show("测速中，请稍候");
            }
        }
    }

    /**
     * Only the three numbers and the delay icon are reset; the unit texts and the indicator keep
     * their last values.
     */
    public final void resetResultViews() {
        mNetworkDelay.setText("0");
        mSpeedAvg.setText("0");
        mSpeedInstant.setText("0");
        delayProgress.setVisibility(View.GONE);
    }

    public final void updateDelayView() {
        // Callers run on delayThread, so the view changes are posted to the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                mNetworkDelay.setText(String.valueOf(delay));
                mNetworkDelay.setVisibility(View.VISIBLE);
                delayProgress.setVisibility(View.GONE);
            }
        });
    }

    public final void openResultPage() {
        // A zero speed opens no result page, and the screen stays open; taskEnd has already
        // cleared speedTesting, so the button can start again.
        if(avgSpeed > 0) {
            Intent intent = new Intent();
            intent.setClass(this, SpeedTestResultActivity.class);
            intent.putExtra("EXTRA_DELAY", delay);
            intent.putExtra("EXTRA_AVG_SPEED", avgSpeed);
            // Sends delay and avgSpeed as EXTRA_DELAY and EXTRA_AVG_SPEED, then closes this
            // screen.
            startActivityForResult(intent, 225);
            finish();
        }
    }

    /**
     * Although it is a Thread, it is never started: startPingThread posts it to handler, so run
     * executes on delayThread and holds that thread until the ping command exits.
     */
    public class PingThread extends Thread {
        @Override
        public void run() {
            try {
                // The command comes from the wifiboost.ping system property and defaults to three
                // pings; exec splits it on whitespace, and its standard output is read line by
                // line.
                Process p = Runtime.getRuntime().exec(System.getProperty("wifiboost.ping", "/system/bin/ping -c 3 www.baidu.com"));
                BufferedReader buf = new BufferedReader(new InputStreamReader(p.getInputStream()));
                String line;
                while ((line = buf.readLine()) != null) {
                    // the ping summary line holds min/avg/max; take the integer part of avg
                    if (line.contains("avg")) {
                        // For "rtt min/avg/max/mdev = 12.345/23.456/34.567/1.234 ms", the first
                        // "/" at or after index 20 is at 29 and the next "." is at 32, so
                        // substring(30, 32) gives a delay of 23.
                        int index = line.indexOf("/", 20);
                        int index2 = line.indexOf(".", index);
                        Log.i(tag, "avg delay:" + line.substring(index + 1, index2) + "ms");
                        delay = Integer.parseInt(line.substring(index + 1, index2));

                        // Because run holds delayThread, this message is handled only after run
                        // returns.
                        Message msg = handler.obtainMessage();
                        msg.what = MSG_DELAY;
                        msg.sendToTarget();
                    }
                }
                p.destroy();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // This runs on delayThread, so a MSG_DELAY sent above is still queued. Without one,
            // e.g. offline, the test ends here and the button can start another.
            if (!handler.hasMessages(MSG_DELAY)) {
                delay = 0;
                speedTesting = false;
                if (mNetworkDelay != null) {
                    updateDelayView();
                }
            }
        }
    }

    public final void startPingThread() {
        // Set before the ping is queued, so a second tap in the meantime gets the wait toast
        // instead of a second test.
        speedTesting = true;
        mNetworkDelay.setVisibility(View.GONE);
        delayProgress.setVisibility(View.VISIBLE);
        Thread thread = new PingThread();
        handler.post(thread);
    }

    public final void startDownloadTest() {
        String downloadDir = storageRoot + File.separator + "wifiboost";
        new File(downloadDir, "speed").delete(); // a part left by the last test would be resumed and end this one at once
        DownloadTask.Builder builder = new DownloadTask.Builder(System.getProperty("wifiboost.speedtest.url", "http://data.speedtest.example/speedtest/foobar"), downloadDir, "speed");
        builder.setFilename("speed");
        // Progress is reported at most every 100 ms over a single connection, and a completed file
        // is downloaded again rather than passed at once.
        builder.setMinIntervalMillisCallbackProcess(100);
        builder.setConnectionCount(1);
        builder.setPassIfAlreadyCompleted(false);
        speedTask = builder.build();

        speedTask.enqueue(new DownloadListener4WithSpeed() {
            @Override public void connectStart(@NonNull DownloadTask task, int blockIndex, @NonNull Map<String, List<String>> requestHeaderFields) {
                Log.i(tag, String.format("connectStart:%s:%d", task.getUrl(), blockIndex));
            }
            @Override public void connectEnd(@NonNull DownloadTask task, int blockIndex, int responseCode, @NonNull Map<String, List<String>> responseHeaderFields) {
                Log.i(tag, String.format("connectEnd:%s:%d", task.getUrl(), blockIndex));
            }
            @Override public void taskStart(@NonNull DownloadTask task) {
                Log.i(tag, String.format("taskStart:%s", task.getUrl()));

            }
            @Override public void taskEnd(@NonNull DownloadTask task, @NonNull EndCause cause, @Nullable Exception realCause, @NonNull SpeedCalculator taskResult) {
                Log.i(tag, String.format("taskEnd:%s:%s:%s", task.getUrl(), taskResult.averageSpeed(), taskResult.instantSpeed()));
                // A test cancelled with its screen ends after the views are unbound.
                if (mSpeedAvg == null) {
                    return;
                }
                String avgSpeedText = taskResult.averageSpeed();
                // The text is split at its first space: for example, "1.2 MB/s" puts "1.2" in the
                // number view and " MB/s", with its leading space, in the unit view.
                mSpeedAvg.setText(avgSpeedText.substring(0, avgSpeedText.indexOf(' ')));
                mSpeedAvgUnit.setText(avgSpeedText.substring(avgSpeedText.indexOf(' '), avgSpeedText.length()));
                // The value, in bytes per second, is what openResultPage checks and passes on as
                // EXTRA_AVG_SPEED.
                avgSpeed = taskResult.getBytesPerSecondFromBegin();
                speedTesting = false;

                // Handled on delayThread, where it calls openResultPage.
                Message msg = handler.obtainMessage();
                msg.what = MSG_SPEED;
                msg.sendToTarget();
            }
            @Override public void blockEnd(@NonNull DownloadTask task, int blockIndex, BlockInfo info, @NonNull SpeedCalculator taskResult) {
                Log.i(tag, String.format("blockEnd:%s:%d:%s", task.getUrl(), blockIndex, taskResult.averageSpeed()));
            }
            @Override public void progressBlock(@NonNull DownloadTask task, int blockIndex, long increaseBytes, @NonNull SpeedCalculator taskResult) {
                Log.i(tag, String.format("progressBlock:%s:%d", task.getUrl(), blockIndex ));
            }
            @Override public void progress(@NonNull DownloadTask task, long currentOffset, @NonNull SpeedCalculator taskResult) {
                Log.i(tag, String.format("progress:%s:%d:%s", task.getUrl(), currentOffset, taskResult.averageSpeed()));
                Log.i(tag, "progress-avgspeed-long:" + taskResult.getBytesPerSecondFromBegin());
                // Read now and captured as finals for the UI runnable.
                final String instantSpeedText = taskResult.instantSpeed();
                final String avgSpeedText = taskResult.averageSpeed();

                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The views may have been cleared by the time this runnable runs.
                        if (mSpeedInstant == null) {
                            return;
                        }
                        mSpeedInstant.setText(instantSpeedText.substring(0, instantSpeedText.indexOf(' ')));
                        mSpeedInstantUnit.setText(instantSpeedText.substring(instantSpeedText.indexOf(' '), instantSpeedText.length()));
                        mSpeedAvg.setText(avgSpeedText.substring(0, avgSpeedText.indexOf(' ')));
                        mSpeedAvgUnit.setText(avgSpeedText.substring(avgSpeedText.indexOf(' '), avgSpeedText.length()));
                        // The indicator uses the average rate since the start, scaled by
                        // toIndicatorNum.
                        mSpeedIndicator.setCurrentNum(toIndicatorNum(taskResult.getBytesPerSecondFromBegin()));
                    }
                });

                // stop the test once 5 MB have been downloaded
                if(currentOffset > 5 * 1024 * 1024) {
                    speedTask.cancel();
                }
            }

            @Override public void infoReady(@NonNull DownloadTask task, @NonNull BreakpointInfo info, boolean fromBreakpoint, @NonNull Listener4SpeedAssistExtend.Listener4SpeedModel model) {
            }

        });
    }
}
