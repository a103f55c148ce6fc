/*
 * Speed line that keeps the average and latest speed strings and rewrites its text from one format
 * resource, average first, whenever either changes.
 */
package feeds.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import com.tencent.ep.feeds.R;

/** Tells the download's speed while it runs: the average so far and the latest. */
public class WiFiSoftwareDownloadToastView extends TextView {
    /**
     * Both start empty, so a setter called alone fills only its own slot in the text.
     */
    private String baseSpeed = "";
    private String enhanceSpeed = "";

    public WiFiSoftwareDownloadToastView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBaseSpeed(String baseSpeed) {
        this.baseSpeed = baseSpeed;
        setText(getContext().getString(R.string.tmps_wifi_software_download_toast, this.baseSpeed, enhanceSpeed));
    }

    public void setEnhanceSpeed(String enhanceSpeed) {
        this.enhanceSpeed = enhanceSpeed;
        setText(getContext().getString(R.string.tmps_wifi_software_download_toast, baseSpeed, this.enhanceSpeed));
    }
}
