/*
 * Carries one ad app download: the ad, its tracking slot, and the saved file's path.
 */
package sdk.ad.core.data;

import app.ad.model.AdDataContainer;
import app.ad.model.response.AdItem;

/** An ad's app download: the ad, the slot it was tracked under, and the file once saved. */
public class AdDownloadInfo {
    /**
     * Set by the constructor and public, so other code may replace it after construction.
     */
    public AdItem adInfo;
    public AdDataContainer.AdConfig trackInfo;
    /**
     * Null until setFilePath is called; code that installs the file needs it set first.
     */
    public String filePath;

    public AdDownloadInfo(AdItem adInfo, AdDataContainer.AdConfig trackInfo) {
        this.adInfo = adInfo;
        this.trackInfo = trackInfo;
    }

    public AdItem getAdInfo() {
        return adInfo;
    }

    public AdDataContainer.AdConfig getTrackInfo() {
        return trackInfo;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }
}
