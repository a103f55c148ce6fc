/*
 * Download button that takes its model and idle text through update and follows the screen: pause
 * stops the speed toasts, resume checks installation again, destroy cancels a running download.
 */
package feeds.market.view;

import android.content.Context;

import app.zalrotec.ZalroTecModel;
import market.detail.contract.SoftwareDetailView;

/** The detail screen's download button; it follows the screen's pause, resume and end. */
public class WiFiSWDownloadButton extends DownloadButton {
    public WiFiSWDownloadButton(Context context, SoftwareDetailView host) {
        super(context, host);
    }

    public WiFiSWDownloadButton(Context context, SoftwareDetailView host, ZalroTecModel model, String idleText) {
        super(context, host);
        update(model, idleText);
    }

    public void update(ZalroTecModel model, String idleText) {
        this.model = model;
        this.idleText = idleText;
        // isInstalled already shows "open" when installed, and a running download keeps its
        // percent; only IDLE shows the idle text.
        if (!isInstalled() && state == IDLE) {
            setText(idleText);
        }
    }

    public void pause() {
        paused = true;
    }

    /** Back on screen: the app may have been installed meanwhile. */
    public void resume() {
        paused = false;
        isInstalled();
    }

    public void destroy() {
        cancel();
    }
}
