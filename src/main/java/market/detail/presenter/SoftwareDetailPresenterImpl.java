/*
 * parseIntent must run before load, because load reads model.appInfo and model.softSize straight
 * away. load fills the view from them, starts the rotation and queues loadDetails on a single
 * worker thread. That task fetches JSON for the package, copies it into a new SoftInfo, updates
 * the icon and APK URLs, and pushes the text to the view. It then downloads and decodes the icon.
 * start matters only when the Intent asked for automatic download.
 */
package market.detail.presenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.format.Formatter;

import com.tencent.ep.feeds.R;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.element.LogUtils;
import app.model.AppInfoBean;
import app.zalrotec.ZalroTecModel;
import common.SoftInfo;
import framework.common.app.res.ResourceManager;
import market.detail.contract.SoftwareDetailPresenter;
import market.detail.contract.SoftwareDetailView;

/**
 * Reads the app to show from the Intent ("app_info", an AppInfoBean; "auto_download"), shows what
 * it carries at once, then loads the market's details and icon off the main thread. The market is
 * the setting wifiboost.market.url.
 */
public class SoftwareDetailPresenterImpl implements SoftwareDetailPresenter {
    public static final String EXTRA_APP = "app_info";
    public static final String EXTRA_AUTO_DOWNLOAD = "auto_download";

    private final Context context;
    private SoftwareDetailView view;
    public final ZalroTecModel model = new ZalroTecModel();
    /**
     * There is one thread, so a second load waits for the first loadDetails to end rather than
     * running beside it.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor();

    public SoftwareDetailPresenterImpl(Context context, SoftwareDetailView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void attach(SoftwareDetailView view) {
        this.view = view;
    }

    @Override
    public void parseIntent(Intent intent) {
        AppInfoBean app = (AppInfoBean) intent.getSerializableExtra(EXTRA_APP);
        // Without the extra, model.appInfo and model.softSize keep whatever they held.
        if (app != null) {
            model.appInfo = app;
            model.softSize = Formatter.formatShortFileSize(context, app.size);
        }
        model.autoDownload = intent.getBooleanExtra(EXTRA_AUTO_DOWNLOAD, false);
    }

    @Override
    public void load() {
        view.adjustTopMargins();
        view.showAppName(model.appInfo.appName, false);
        view.showAppTitle(model.appInfo.appName);
        view.showApkSize(model.softSize);
        view.showDownloadButton(model);
        view.startRotation();
        // The network work runs on the worker, so load itself returns at once.
        worker.execute(this::loadDetails);
    }

    private void loadDetails() {
        try {
            String market = System.getProperty("wifiboost.market.url", "http://market.example");
            // The package name is URL-encoded before it goes into the query. A body that is not a
            // JSON object throws and ends in the catch below.
            JSONObject details = new JSONObject(new String(read(market + "/detail?pkg="
                    + URLEncoder.encode(model.appInfo.pkgName, "UTF-8")), "UTF-8"));
            SoftInfo info = new SoftInfo();
            // optString gives an empty string for a missing key, so absent fields reach the view
            // as empty text.
            info.slogan = details.optString("slogan");
            info.version = details.optString("version");
            info.downloadTimes = details.optString("downloadTimes");
            info.publishTime = details.optString("publishTime");
            info.description = details.optString("description");
            JSONArray pics = details.optJSONArray("picUrls");
            for (int i = 0; pics != null && i < pics.length(); i++) {
                info.picUrls.add(pics.getString(i));
            }
            model.softInfo = info;
            // The second argument is the fallback, so the URL from the Intent is kept when the
            // response has no such key.
            model.appInfo.iconUrl = details.optString("iconUrl", model.appInfo.iconUrl);
            model.appInfo.apkUrl = details.optString("apkUrl", model.appInfo.apkUrl);
            view.showSlogan(info.slogan);
            view.showVersion(info.version);
            view.showDownloadTimes(info.downloadTimes);
            view.showPublishTime(info.publishTime);
            view.showDescCollapse(info.description, context.getString(R.string.tmps_wifi_software_more));
            view.showDescCollapseColor(ResourceManager.getInstance().getColor(R.color.tmps_wifi_software_view_text_gray));
            view.showBannerPicUrls(info.picUrls);
            view.showBackImage(null);
            // The icon is fetched after the text is shown, so a failed icon download still leaves
            // the details on screen.
            byte[] icon = read(model.appInfo.iconUrl);
            Bitmap bitmap = BitmapFactory.decodeByteArray(icon, 0, icon.length);
            // decodeByteArray returns null for bytes it cannot decode, and the icon is then left
            // as it was.
            if (bitmap != null) {
                view.showIcon(bitmap);
            }
        } catch (Exception e) {
            LogUtils.logError("SoftwareDetail", "details not loaded: " + e);
        } finally {
            // Runs on success and on any exception, so the rotation started in load always stops.
            view.stopRotation();
        }
    }

    private static byte[] read(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Reads at most 8192 bytes per pass until the stream ends; for example, a 20000-byte
            // body can arrive as 8192, 8192 and 3616 bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    @Override
    public void start() {
        if (model.autoDownload) {
            // false tells the view that this download was not started by a click.
            view.download(false);
        }
    }

    @Override
    public void onDestroy() {
        // Drops a queued loadDetails and interrupts a running one. The executor then rejects new
        // tasks, so load must not run after this.
        worker.shutdownNow();
    }
}
