/*
 * Model of a slot's config as parsed from JSON: a result code, message and extra text, plus a list
 * of AdConfig entries, one per vendor source. Each AdConfig carries ids, sizes, timing, layout and
 * margin values, and a flag array kept apart from the parsed fields.
 */
package app.ad.model;

import java.util.ArrayList;
import java.util.List;

/** The slot's config from the distribute server: one entry per vendor source, picked by weight. */
public class AdDataContainer {
    public int code;
    public String message;
    public String extra;
    /**
     * Starts as an empty list, so a reply without this key gives an empty list rather than null;
     * an explicit null in the JSON still sets null.
     */
    public List<AdConfig> configs = new ArrayList<>();

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }

    public List<AdConfig> getAdConfigs() {
        return configs;
    }

    /**
     * One vendor source of a slot and how its ad is shown. The flag bits arrive hidden in
     * flagBits; parseConfig sets them: 0 like, 1 float popups, 2 rotating look text, 3 mark.
     */
    public static class AdConfig {
        public String platformId;
        /**
         * The vendor tag, returned by getPlatformTab.
         */
        public String vendor;
        public int weight;
        public int priority;
        public int adTimeout;
        /**
         * Defaults to 1, and layoutType also starts at 1; both keep that value when the JSON
         * leaves them out.
         */
        public int threadNum = 1;
        public String appSid;
        public String adUnitId;
        public String ownSlotId;
        public int width;
        public int height;
        public int adWidth;
        public int adHeight;
        public int nativeWidth;
        public int nativeHeight;
        public int videoWidth;
        public int videoHeight;
        /**
         * Held as a raw number; nothing here derives the flags array from it.
         */
        public long flagBits;
        public int adIndex;
        public int layoutType = 1;
        public int animationType;
        /**
         * The margins start as empty strings, so their getters return "" rather than null when the
         * reply omits them.
         */
        public String startMargins = "";
        public String endMargins = "";
        public long popupDelay;
        /**
         * Transient, so Gson neither reads nor writes it. After parsing it holds seven false
         * values until the setters run. Indexes 0 to 3 have getters; 4 to 6 can only be set.
         */
        public transient boolean[] flags = new boolean[7];

        public String getPlatformId() {
            return platformId;
        }

        public String getPlatformTab() {
            return vendor;
        }

        public int getWeight() {
            return weight;
        }

        public int getPriority() {
            return priority;
        }

        public int getAdTimeout() {
            return adTimeout;
        }

        public int getThreadNum() {
            return threadNum;
        }

        public String getAppSid() {
            return appSid;
        }

        /**
         * Writes appSid, which getAppSid returns; the setter name and the field name differ.
         */
        public void setAppId(String appId) {
            appSid = appId;
        }

        public String getAdUnitId() {
            return adUnitId;
        }

        /**
         * Writes adUnitId, the value AdCacheManager sends as adUnitId in requests and reports.
         */
        public void setPosId(String posId) {
            adUnitId = posId;
        }

        public String getOwnSlotId() {
            return ownSlotId;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getAdWidth() {
            return adWidth;
        }

        public int getAdHeight() {
            return adHeight;
        }

        public void setNativeWidth(int nativeWidth) {
            this.nativeWidth = nativeWidth;
        }

        public void setNativeHeight(int nativeHeight) {
            this.nativeHeight = nativeHeight;
        }

        public void setVideoWidth(int videoWidth) {
            this.videoWidth = videoWidth;
        }

        public void setVideoHeight(int videoHeight) {
            this.videoHeight = videoHeight;
        }

        public long getFlagBits() {
            return flagBits;
        }

        public void setLikeEnabled(boolean flag) {
            flags[0] = flag;
        }

        public void setFloatEnabled(boolean flag) {
            flags[1] = flag;
        }

        public void setRotateLookText(boolean flag) {
            flags[2] = flag;
        }

        public void setShowMark(boolean flag) {
            flags[3] = flag;
        }

        public void setFlag4(boolean flag) {
            flags[4] = flag;
        }

        public void setFlag5(boolean flag) {
            flags[5] = flag;
        }

        public void setFlag6(boolean flag) {
            flags[6] = flag;
        }

        public boolean isLikeEnabled() {
            return flags[0];
        }

        public boolean isFloatEnabled() {
            return flags[1];
        }

        public boolean isRotateLookText() {
            return flags[2];
        }

        public boolean isShowMark() {
            return flags[3];
        }

        public int getAdIndex() {
            return adIndex;
        }

        public void setAdIndex(int adIndex) {
            this.adIndex = adIndex;
        }

        public int getLayoutType() {
            return layoutType;
        }

        public int getAnimationType() {
            return animationType;
        }

        public String getStartMargins() {
            return startMargins;
        }

        public String getEndMargins() {
            return endMargins;
        }

        public long getPopupDelay() {
            return popupDelay;
        }
    }
}
