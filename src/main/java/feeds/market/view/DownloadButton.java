/*
 * Button that runs one app download on its own thread and shows it on itself. State goes from IDLE
 * to DOWNLOADING on start, then to DOWNLOADED or back to IDLE, and any check that finds the
 * package installed switches it to INSTALLED with the "open" text. A tap starts nothing itself: it
 * calls the host's open or download, and the host is expected to call start. The worker thread
 * touches no views; it posts progress and the result to the main looper, where they run in order.
 */
package feeds.market.view;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;

import com.tencent.ep.feeds.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Locale;

import app.zalrotec.ZalroTecModel;
import market.detail.contract.SoftwareDetailView;

/**
 * A market app's button: download from idle (with progress on the button and speeds in the host's
 * toast), then "downloaded"; "open" once the app is installed. A tap asks the host, which decides.
 */
public class DownloadButton extends AppCompatTextView {
    public static final int IDLE = 0;
    public static final int DOWNLOADING = 1;
    public static final int DOWNLOADED = 2;
    public static final int INSTALLED = 3;

    public final SoftwareDetailView host;
    public ZalroTecModel model;
    public String idleText;
    public int state = IDLE;
    public File apkFile;
    /**
     * Set by the owner; while true the percent still updates but the speed toast is not shown.
     */
    public boolean paused;
    /**
     * Written on the main thread and read by the download thread between reads, hence volatile.
     */
    private volatile boolean cancelled;
    private final Handler main = new Handler(Looper.getMainLooper());

    public DownloadButton(Context context, SoftwareDetailView host) {
        super(context);
        this.host = host;
        setGravity(Gravity.CENTER);
        setTextColor(Color.WHITE);
        setBackgroundColor(getResources().getColor(R.color.tmps_wifi_software_view_button));
        // Taps while downloading or downloaded do nothing.
        setOnClickListener(v -> {
            if (isInstalled()) {
                host.open(true);
            } else if (state == IDLE) {
                host.download(true);
            }
        });
    }

    public boolean isDownloading() {
        return state == DOWNLOADING;
    }

    /** Asks the system whether the app is installed now. */
    public boolean isInstalled() {
        // Without a model or package name it counts as not installed and leaves state alone.
        if (model == null || model.appInfo.pkgName == null) {
            return false;
        }
        try {
            getContext().getPackageManager().getPackageInfo(model.appInfo.pkgName, 0);
            // Finding the package also changes state and text, so this check refreshes the button
            // and must run on the main thread.
            state = INSTALLED;
            setText(R.string.tmps_wifi_software_open);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** Opens the installed app, or downloads it from idle. */
    public void start(boolean clickEvent) {
        if (isInstalled()) {
            // An app without a launcher activity gives null, and then nothing opens.
            Intent launch = getContext().getPackageManager().getLaunchIntentForPackage(model.appInfo.pkgName);
            if (launch != null) {
                getContext().startActivity(launch);
            }
        } else if (state == IDLE && model != null && model.appInfo.apkUrl != null) {
            state = DOWNLOADING;
            cancelled = false;
            apkFile = new File(getContext().getExternalFilesDir("apk"), model.appInfo.pkgName + ".apk");
            new Thread(this::download, "apk-download").start();
        }
    }

    private void download() {
        long begin = System.currentTimeMillis();
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(model.appInfo.apkUrl).openConnection();
            long total = connection.getContentLengthLong();
            long done = 0;
            long lastTime = begin;
            long lastDone = 0;
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(apkFile)) {
                byte[] buffer = new byte[16 * 1024];
                // Ends at end of stream, where read returns -1, or at the first read after cancel.
                for (int n; (n = in.read(buffer)) > 0 && !cancelled; ) {
                    out.write(buffer, 0, n);
                    done += n;
                    long now = System.currentTimeMillis();
                    // Reports at most every 200 ms: average is all bytes over the time since
                    // begin, latest is the bytes since the last report over that gap.
                    if (now - lastTime >= 200) {
                        String average = speed(done, now - begin);
                        String latest = speed(done - lastDone, now - lastTime);
                        // Without a content length (-1) percent stays 0; with 10,000,000 bytes
                        // total and 2,500,000 done it is 25.
                        int percent = total > 0 ? (int) (done * 100 / total) : 0;
                        main.post(() -> progress(percent, average, latest));
                        lastTime = now;
                        lastDone = done;
                    }
                }
            }
            // A cancelled download ends like a failure, back in IDLE.
            boolean finished = !cancelled;
            main.post(() -> finish(finished));
        } catch (Exception e) {
            main.post(() -> finish(false));
        }
    }

    static String speed(long bytes, long millis) {
        // Locale.US keeps the decimal dot, and the max avoids dividing by zero; 2,048,000 bytes in
        // 2000 ms gives 2,048,000 × 1000 / 1024 / 2000 = "1000.0 KB/s".
        return String.format(Locale.US, "%.1f KB/s", bytes * 1000f / 1024f / Math.max(millis, 1));
    }

    private void progress(int percent, String average, String latest) {
        setText(percent + "%");
        if (!paused) {
            host.showDownloadToast(average, latest);
        }
    }

    private void finish(boolean finished) {
        // Posted after the last progress, so its text replaces the last percent.
        host.hideDownloadToast();
        state = finished ? DOWNLOADED : IDLE;
        setText(finished ? getContext().getString(R.string.tmps_wifi_software_downloaded) : idleText);
    }

    /** Stops a running download. */
    public void cancel() {
        // Only raises the flag; the thread stops at its next read and posts the IDLE result.
        cancelled = true;
    }
}
