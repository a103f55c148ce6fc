/*
 * Activity that shows one software item's detail page and acts as the view half of a presenter
 * pair. onCreate inflates the layout, binds widgets in initViews, then builds
 * SoftwareDetailPresenterImpl and drives it through attach, parseIntent, load and start. The
 * presenter pushes data back through the SoftwareDetailView callbacks (name, icon, size, banner,
 * description, loading spinner, download button). Most of those callbacks hop to the main thread
 * through runOnMainThread, so they may be called from any thread. Lifecycle events are forwarded
 * to the download button and the presenter, and scroll offsets feed the title bar.
 */
package feeds.market;

import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.ep.feeds.R;
import com.tencent.ep.feeds.feed.transfer.activity.BaseFeedsActivity;

import framework.common.app.res.ResourceManager;
import framework.service.ServiceLocator;
import framework.service.api.core.locator.report.PauseReporter;
import app.element.LogUtils;

import feeds.market.view.AutoAdapterBanner;
import feeds.market.view.CollapsibleTextViewButtonLayout;
import feeds.market.view.DownloadButton;
import feeds.market.view.WiFiSWDownloadButton;
import feeds.market.view.WiFiSoftWareScollChangedTitleView;
import feeds.market.view.WiFiSoftWareTagView;
import feeds.market.view.WiFiSoftwareDownloadToastView;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import market.detail.contract.SoftwareDetailPresenter;
import market.detail.contract.SoftwareDetailView;

import app.zalrotec.ZalroTecModel;

import market.detail.presenter.SoftwareDetailPresenterImpl;

import market.detail.util.BitmapUtils;
import market.detail.util.TextShortener;

import app.page.ViewUtils;
import app.graphics.DensityUtils;

import uilib.components.QImageView;
import uilib.components.QLoadingView;
import uilib.components.QRelativeLayout;
import uilib.components.QScrollView;

/**
 * Registers itself as the presenter's view, the scroll listener and the banner's item-click
 * target, so one instance receives all of these events.
 */
public class WiFiZalroTecActivity extends BaseFeedsActivity implements
    View.OnClickListener, AdapterView.OnItemClickListener, SoftwareDetailView,
    QScrollView.OnScrollChangedListener {

    /**
     * Log tag for every LogUtils call in this class.
     */
    public static final String TAG = WiFiZalroTecActivity.class.getSimpleName();

    /**
     * Created in onCreate; onDestroy calls it without a null check, so it must be set by then.
     */
    private SoftwareDetailPresenter detailPresenter;

    private TextView downloadTimesView; // 下载热度

    private QScrollView scrollView;

    private QImageView backImageView;

    private QRelativeLayout titleLayout;

    private AutoAdapterBanner bannerView; // 轮播图

    private ImageView iconView; // 图标

    private TextView sizeView; // 安装包大小

    private WiFiSWDownloadButton downloadButton; // 下载按钮

    private QLoadingView loadingView; // 加载动画

    private WiFiSoftWareScollChangedTitleView titleView; // 随滚动变化的标题栏

    private CollapsibleTextViewButtonLayout descCollapseView; // 应用描述

    private RelativeLayout buttonLayout; // 按钮容器

    private WiFiSoftwareDownloadToastView downloadToastView; // 下载浮层

    private TextView nameView;

    private TextView describeView;

    /**
     * Captured once at construction and compared by identity in isMainThread.
     */
    private Thread mainThread = Looper.getMainLooper().getThread();

    /**
     * Bound to the main looper, so posted runnables run on the UI thread in the order they were
     * posted.
     */
    private Handler mainHandler = new Handler(Looper.getMainLooper());

    // 以弱引用持有 Activity 的 Runnable
    private abstract class ActivityRunnable implements Runnable {

        /**
         * Read with get() inside run(); it yields null once the activity has been garbage
         * collected.
         */
        protected WeakReference<WiFiZalroTecActivity> activityRef;

        public ActivityRunnable(WiFiZalroTecActivity activity) {
            activityRef = new WeakReference<WiFiZalroTecActivity>(activity);
        }
    }

    /**
     * On the main thread the runnable runs at once, before this method returns; from any other
     * thread it is queued, so the caller returns before the view changes.
     */
    private void runOnMainThread(Runnable runnable) {
        if (isMainThread()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /**
     * Must run after setContentView, because findViewById resolves against the inflated layout;
     * otherwise every field here would be null and later callbacks would fail.
     */
    private void initViews() {
        scrollView = (QScrollView) findViewById(R.id.scrollview);
        backImageView = (QImageView) findViewById(R.id.title_back_img);
        titleLayout = (QRelativeLayout) findViewById(R.id.soft_title_view);
        iconView = (ImageView) findViewById(R.id.soft_icon);
        nameView = (TextView) findViewById(R.id.soft_name);
        describeView = (TextView) findViewById(R.id.soft_describe);

        WiFiSoftWareTagView tagView = (WiFiSoftWareTagView) findViewById(R.id.soft_tag);

        bannerView = (AutoAdapterBanner) findViewById(R.id.soft_detail_img_view);
        sizeView = (TextView) findViewById(R.id.soft_size);
        downloadTimesView = (TextView) findViewById(R.id.soft_downlaod_times);

        descCollapseView = (CollapsibleTextViewButtonLayout) findViewById(R.id.desc_collapse_tv);

        loadingView = (QLoadingView) findViewById(R.id.loadding);
        titleView = (WiFiSoftWareScollChangedTitleView) findViewById(R.id.title_view);
        downloadToastView = (WiFiSoftwareDownloadToastView) findViewById(R.id.download_toast);
        titleView.attachTo(this);
        buttonLayout = (RelativeLayout) findViewById(R.id.button_view);

        // The download button is built in code rather than inflated; it fills the container width
        // minus 15 dp on each side, is 37.5 dp tall, and is centred, with dp values converted
        // through DensityUtils.dip2px.
        downloadButton = new WiFiSWDownloadButton(this, this);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
            RelativeLayout.LayoutParams.MATCH_PARENT, DensityUtils.dip2px(this, 37.5f));
        layoutParams.leftMargin = DensityUtils.dip2px(this, 15.0f);
        layoutParams.rightMargin = DensityUtils.dip2px(this, 15.0f);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        buttonLayout.addView(downloadButton, layoutParams);

        // Registered last, after titleView is assigned, since onScrollChanged writes to it.
        scrollView.setOnScrollChangedListener(this);
    }

    /**
     * True only when the calling thread is the same Thread object as the main looper's.
     */
    private boolean isMainThread() {
        return mainThread == Thread.currentThread();
    }

    /**
     * Applies the no-video top margins. Both casts require the title layout and banner to sit in
     * LinearLayout parents; any failure, such as a ClassCastException, is caught and printed and
     * the margins stay as they were. getDimension returns a float that the int cast truncates, and
     * setLayoutParams is called again so the new margins take effect.
     */
    @Override
    public void adjustTopMargins() {
        // 无视频时调整标题区域和轮播图的上边距
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                try {
                    LinearLayout.LayoutParams titleParams =
                        (LinearLayout.LayoutParams) titleLayout.getLayoutParams();
                    LinearLayout.LayoutParams bannerParams =
                        (LinearLayout.LayoutParams) bannerView.getLayoutParams();
                    titleParams.topMargin = (int) ResourceManager.getInstance().getResources()
                        .getDimension(R.dimen.tmps_wifi_software_detail_app_icon_no_video);
                    bannerParams.topMargin = (int) ResourceManager.getInstance().getResources()
                        .getDimension(R.dimen.tmps_wifi_software_detail_banner_no_video);
                    titleLayout.setLayoutParams(titleParams);
                    bannerView.setLayoutParams(bannerParams);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Forwards the version string to the description block on the main thread.
     */
    @Override
    public void showVersion(final String version) {
        //  刷新版本号
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                descCollapseView.setVersion(version);
            }
        });
    }

    /**
     * The log line runs on the calling thread, before the icon is rounded by BitmapUtils.toRounded
     * and shown on the main thread.
     */
    @Override
    public void showIcon(final Bitmap icon) {

        LogUtils.logInfo(TAG, "refreshIcon logoUrl");

        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = BitmapUtils.toRounded(icon);
                iconView.setImageBitmap(bitmap);
                iconView.setVisibility(View.VISIBLE);
            }
        });

    }

    /**
     * Unlike most callbacks this touches the view directly, so it must be called on the main
     * thread.
     */
    @Override
    public void hideDownloadToast() {
        downloadToastView.setVisibility(View.GONE);
    }

    /**
     * Also runs directly, so it is main-thread only; the toast is made visible, then both speed
     * strings are set in the same pass.
     */
    @Override
    public void showDownloadToast(String baseSpeed, String enhanceSpeed) {
        downloadToastView.setVisibility(View.VISIBLE);
        downloadToastView.setBaseSpeed(baseSpeed);
        downloadToastView.setEnhanceSpeed(enhanceSpeed);
    }

    /**
     * A null or empty name returns before posting, so the old text and colour stay. isDark picks
     * the black title colour, otherwise white.
     */
    @Override
    public void showAppName(final String name, final boolean isDark) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.logInfo(TAG, "refreshAppName title=" + name);
                nameView.setText(name);
                nameView.setVisibility(View.VISIBLE);
                if (isDark) {
                    nameView.setTextColor(ResourceManager.getInstance().getColor(R.color.tmps_wifi_software_view_title_black));
                } else {
                    nameView.setTextColor(ResourceManager.getInstance().getColor(R.color.tmps_feeds_white));
                }
            }
        });
    }

    /**
     * Makes the heat counter visible and sets its text on the main thread.
     */
    @Override
    public void showDownloadTimes(final String times) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.logInfo(TAG, "refreshDownloadTimes times=" + times);
                WiFiZalroTecActivity.this.downloadTimesView.setVisibility(View.VISIBLE);
                WiFiZalroTecActivity.this.downloadTimesView.setText(times);
            }
        });

    }

    /**
     * Starts only when the button exists and is neither downloading nor installed, so repeated
     * calls during a download are ignored. clickEvent is passed through to start.
     */
    @Override
    public void download(boolean clickEvent) {
        LogUtils.logInfo(TAG, "download");
        DownloadButton db = downloadButton;
        if (db != null && (!db.isDownloading() && !db.isInstalled())) {
            db.start(clickEvent);
        }
    }

    /**
     * Ends the activity; onBackPressed also routes through here.
     */
    @Override
    public void close() {
        WiFiZalroTecActivity.this.finish();
    }

    /**
     * initViews always assigns downloadButton and nothing here clears it, so after onCreate the
     * update branch is the one taken; the constructor branch runs only if the field is still null.
     */
    @Override
    public void showDownloadButton(final ZalroTecModel softModel) {
        runOnMainThread(new ActivityRunnable(this) {
            @Override
            public void run() {
                LogUtils.logInfo(TAG, "initOrRefreshDownloadButton");
                String btnText =
                    ResourceManager.getInstance().getString(R.string.tmps_wifi_software_view_download_btn_init_text);
                if (downloadButton == null) {
                    downloadButton = new WiFiSWDownloadButton(WiFiZalroTecActivity.this,
                        activityRef.get(), softModel, btnText);
                } else {
                    downloadButton.update(softModel, btnText);
                }
            }
        });
    }

    /**
     * Sets the package size text and shows it on the main thread.
     */
    @Override
    public void showApkSize(final String apkSize) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.logInfo(TAG, "refreshApkSize size=" + apkSize);
                sizeView.setText(apkSize);
                sizeView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * The counterpart of download: the same start call is made only when the app is already
     * installed.
     */
    @Override
    public void open(boolean clickEvent) {
        LogUtils.logInfo(TAG, "open");
        DownloadButton db = downloadButton;
        if (db != null && downloadButton.isInstalled()) {
            db.start(clickEvent);
        }
    }

    /**
     * A null drawable hides the header image and switches the name to black and the slogan to
     * grey; otherwise the drawable becomes the background with FIT_XY scaling.
     */
    @Override
    public void showBackImage(final Drawable drawable) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (drawable != null) {
                    backImageView.setBackgroundDrawable(drawable);
                    backImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    backImageView.setVisibility(View.VISIBLE);
                } else {
                    backImageView.setVisibility(View.GONE);
                    nameView.setTextColor(ResourceManager.getInstance()
                        .getColor(R.color.tmps_wifi_software_view_title_black));
                    describeView.setTextColor(ResourceManager.getInstance()
                        .getColor(R.color.tmps_wifi_software_view_text_gray));
                }
            }
        });
    }

    /**
     * An empty title leaves the title bar untouched; otherwise the bar is reset and given the
     * title shortened by TextShortener.truncate with a limit of 10.
     */
    @Override
    public void showAppTitle(final String title) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.logInfo(TAG, "refreshAppTitle title=" + title);
                if (!TextUtils.isEmpty(title)) {
                    titleView.reset();
                    String showTitle = TextShortener.truncate(title, 10);
                    titleView.setTitleText(showTitle);
                    titleView.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * super handles the back press, then close calls finish again.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        close();
    }

    /**
     * Order matters: the layout and initViews run before the presenter exists, because presenter
     * calls made on the main thread execute synchronously and touch the view fields. The window
     * background is first set transparent and later to white. On API 19 and up the status bar is
     * made translucent. parseIntent runs before load and start so they see the intent data.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        LogUtils.logInfo(TAG, "onCreate");
        super.onCreate(savedInstanceState);

        setContentView(R.layout.tmps_layout_software_detail_view_for_wifi);
        getWindow().setBackgroundDrawable(new ColorDrawable(0));
        if (ViewUtils.isApi19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        initViews();
        getWindow().setBackgroundDrawableResource(R.color.tmps_feeds_white);
        detailPresenter = new SoftwareDetailPresenterImpl(this, this);
        detailPresenter.attach(this);
        detailPresenter.parseIntent(this.getIntent());
        detailPresenter.load();
        detailPresenter.start();
    }

    /**
     * The download button is torn down before the presenter, then the activity itself.
     */
    @Override
    public void onDestroy() {
        LogUtils.logInfo(TAG, "onDestory");
        if (downloadButton != null) {
            downloadButton.destroy();
        }
        detailPresenter.onDestroy();
        super.onDestroy();
    }

    /**
     * The button is paused after super.onPause; the reporter comes from ServiceLocator and may be
     * null, hence the check.
     */
    @Override
    public void onPause() {
        LogUtils.logInfo(TAG, "onPause");
        super.onPause();
        if (downloadButton != null) {
            downloadButton.pause();
        }
        PauseReporter reporter = ServiceLocator.get(PauseReporter.class);
        if (reporter != null) {
            reporter.report();
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    /**
     * Resumes the download button after super.onResume.
     */
    @Override
    public void onResume() {
        LogUtils.logInfo(TAG, "onResume");
        super.onResume();

        if (downloadButton != null) {
            downloadButton.resume();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Shows the description block and passes colorId straight to its setTextColor.
     */
    @Override
    public void showDescCollapseColor(final int colorId) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.logInfo(TAG, "refreshDescCollapseColor");

                descCollapseView.setVisibility(View.VISIBLE);
                descCollapseView.setTextColor(colorId);
            }
        });

    }

    /**
     * An empty slogan returns before posting, leaving the description line as it was; a set slogan
     * is shown in white.
     */
    @Override
    public void showSlogan(final String sloganName) {
        if (TextUtils.isEmpty(sloganName)) {
            return;
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.logInfo(TAG, "refreshSlogan sloganName=" + sloganName);
                if (!TextUtils.isEmpty(sloganName)) {
                    describeView.setText(sloganName);
                    describeView.setVisibility(View.VISIBLE);
                    describeView.setTextColor(ResourceManager.getInstance().getColor(R.color.tmps_feeds_white));
                } else {
                    describeView.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Makes the loading view visible if needed and starts it; calling again calls start again.
     */
    @Override
    public void startRotation() {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.logInfo(TAG, "startRotation");
                if (loadingView.getVisibility() != View.VISIBLE) {
                    loadingView.setVisibility(View.VISIBLE);
                }
                loadingView.start();
            }
        });
    }

    @Override
    public void showPublishTime(final String publishTime) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                descCollapseView.setPublishTime(publishTime);
            }
        });

    }

    /**
     * Item clicks on the banner go to this activity's onItemClick through activityRef.
     */
    @Override
    public void showBannerPicUrls(final ArrayList<String> picUrls) {
        runOnMainThread(new ActivityRunnable(this) {
            @Override
            public void run() {
                LogUtils.logInfo(TAG, "setRollBannerPicUrls");
                bannerView.setPicUrls(picUrls);
                bannerView.setOnItemClickListener(activityRef.get());
                bannerView.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Stops the animation and removes the loading view from layout with GONE.
     */
    @Override
    public void stopRotation() {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.logInfo(TAG, "stopRotation");
                loadingView.stop();
                loadingView.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Emptiness is checked inside the runnable, after logging, so the log line appears even for
     * empty content, which is otherwise ignored.
     */
    @Override
    public void showDescCollapse(final CharSequence descContent, final String moreText) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                LogUtils.logInfo(TAG, "refreshDescCollapse");
                if (TextUtils.isEmpty(descContent)) {
                    return;
                }
                descCollapseView.setDescription(descContent, moreText);
                descCollapseView.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public void onClick(View v) {
    }

    /**
     * Only the vertical offset t is used; it is converted with DensityUtils.scaleToPx before
     * reaching the title bar. For example, scrolling from 0 to 120 passes scaleToPx(this, 120).
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (titleView != null) {
            int mt = DensityUtils.scaleToPx(this, t);
            titleView.setScrollOffset(mt);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

    }
}
