/*
 * A Robolectric test that opens the app-detail activity with an AppInfoBean in its intent and
 * follows it from display, through a download via its DownloadButton, to closing via the title
 * view.
 */
package feeds.market;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.text.format.Formatter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.evralix.wifiboost.Clocks;
import com.tencent.ep.feeds.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.model.AppInfoBean;
import feeds.market.view.DownloadButton;
import market.detail.presenter.SoftwareDetailPresenterImpl;

@RunWith(RobolectricTestRunner.class)
public class WiFiZalroTecActivityTest {

    @Test
    public void showsTheAppDownloadsItAndGoesBack() throws Exception {
        Clocks.startStandIns();
        AppInfoBean app = new AppInfoBean();
        app.pkgName = "com.example.maps";
        app.appName = "Cafe Maps";
        app.size = 12345678;
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WiFiZalroTecActivity.class)
                .putExtra(SoftwareDetailPresenterImpl.EXTRA_APP, app);
        WiFiZalroTecActivity activity = Robolectric.buildActivity(WiFiZalroTecActivity.class, intent).setup().get();
        assertEquals("Cafe Maps", ((TextView) activity.findViewById(R.id.soft_name)).getText().toString());
        // its own title bar, with no action bar over the icon and name
        assertNull(activity.getSupportActionBar());
        int[] icon = new int[2];
        activity.findViewById(R.id.soft_icon).getLocationInWindow(icon);
        // A non-negative y in the window means the icon is not pushed above the window's top.
        assertTrue(icon[1] >= 0);
        // 12345678 bytes is compared with Formatter.formatShortFileSize for the same context, so
        // the check holds whatever units or rounding the locale gives.
        assertEquals(Formatter.formatShortFileSize(activity, 12345678), ((TextView) activity.findViewById(R.id.soft_size)).getText().toString());
        TextView downloads = activity.findViewById(R.id.soft_downlaod_times);
        // The download count appears only once its load finishes, so visibility is polled rather
        // than read once.
        assertTrue(Clocks.runUntil(5000, () -> downloads.getVisibility() == View.VISIBLE));
        assertTrue(downloads.getText().toString().endsWith("downloads"));
        // the icon comes by its own load, which may end after the counts
        assertTrue(Clocks.runUntil(5000, () -> activity.findViewById(R.id.soft_icon).getVisibility() == View.VISIBLE));

        // The DownloadButton is the first child of button_view; its state reaches DOWNLOADED only
        // after the download completes, which is awaited with runUntil.
        DownloadButton button = (DownloadButton) ((ViewGroup) activity.findViewById(R.id.button_view)).getChildAt(0);
        assertEquals("Download", button.getText().toString());
        button.performClick();
        assertTrue(button.isDownloading());
        assertTrue(Clocks.runUntil(5000, () -> button.state == DownloadButton.DOWNLOADED));
        // The downloaded file must be exactly 256 × 1024 = 262144 bytes.
        assertEquals(256 * 1024, button.apkFile.length());
        assertEquals("Downloaded", button.getText().toString());

        // Tapping the title view must finish the activity.
        activity.findViewById(R.id.title_view).performClick();
        assertTrue(activity.isFinishing());
    }
}
