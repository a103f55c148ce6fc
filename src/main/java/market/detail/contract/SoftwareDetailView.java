/*
 * The calls the presenter makes to fill the software detail screen; some of them arrive from the
 * presenter's worker thread, not only from the main thread.
 */
package market.detail.contract;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import java.util.ArrayList;

import app.zalrotec.ZalroTecModel;

/** What the software detail screen shows, as its presenter drives it. */
public interface SoftwareDetailView {
    void adjustTopMargins();

    void showVersion(String version);

    void showIcon(Bitmap icon);

    void hideDownloadToast();

    void showDownloadToast(String baseSpeed, String enhanceSpeed);

    void showAppName(String name, boolean isDark);

    void showDownloadTimes(String times);

    /**
     * The presenter's start passes false here when the Intent asked for automatic download.
     */
    void download(boolean clickEvent);

    void close();

    void showDownloadButton(ZalroTecModel softModel);

    void showApkSize(String apkSize);

    void open(boolean clickEvent);

    void showBackImage(Drawable drawable);

    void showAppTitle(String title);

    /**
     * The presenter passes a color value read through ResourceManager.getColor.
     */
    void showDescCollapseColor(int colorId);

    void showSlogan(String slogan);

    /**
     * Paired with stopRotation, which the presenter calls once its background load ends, whether
     * it worked or not.
     */
    void startRotation();

    void showPublishTime(String publishTime);

    void showBannerPicUrls(ArrayList<String> picUrls);

    void stopRotation();

    void showDescCollapse(CharSequence descContent, String moreText);
}
