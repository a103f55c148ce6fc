/*
 * Data holder for one piece of software. It holds its app info, SoftInfo, category, score,
 * download and open switches, size text and recommendation lists keyed by integer.
 */
package app.zalrotec;

import common.SoftInfo;

import feeds.market.component.recommsoft.RecommSoftViewModel;

import java.util.List;
import java.util.Map;

import app.model.AppInfoBean;

public class ZalroTecModel {


    // app软件基本信息
    public AppInfoBean appInfo = new AppInfoBean();
    public SoftInfo softInfo;

    public int categoryId;

    public boolean notUseYyb = false;
    /**
     * -1 until a score is set.
     */
    public int appScore = -1;
    public boolean autoDownload;
    public boolean autoOpen;
    public int appType;
    public String softSize;
    public boolean needsRefresh;
    /**
     * Maps an integer key to a list of recommended-software view models.
     */
    public Map<Integer, List<RecommSoftViewModel>> recommendSoftMap;

    @Override
    public String toString() {
        return "ZalroTecModel{" +
                "appInfo=" + appInfo +
                ", mSoftInfo=" + softInfo +
                ", categoryId=" + categoryId +
                ", mNotUseYYB=" + notUseYyb +
                ", mAppScore=" + appScore +
                ", mIsAutoDownload=" + autoDownload +
                ", mIsAutoOpen=" + autoOpen +
                ", mAppType=" + appType +
                ", softSize='" + softSize + '\'' +
                ", mListRecommedSoftMap=" + recommendSoftMap +

                '}';
    }
}
