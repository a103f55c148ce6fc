package ad.splash;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.widget.FrameLayout;

/** Hosts a video ad: shows it, and carries out a tap on it by opening its click target. */
public class VideoAdView extends FrameLayout {
    public final String clickUrl;

    public VideoAdView(Context context, String clickUrl) {
        super(context);
        this.clickUrl = clickUrl;
    }

    public void show() {
        setVisibility(VISIBLE);
    }

    public void handleAdClick() {
        if (TextUtils.isEmpty(clickUrl)) {
            return;
        }
        try {
            getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
