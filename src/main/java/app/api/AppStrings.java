/*
 * Loads the app name, agreement and privacy links, ad placement keys and SDK app ids from Android
 * resources into constants. Fields of each nested interface are implicitly static and final, and
 * they are evaluated in order the first time a field of that interface is read. Every read goes
 * through BaseApp.getAppContext, so the application context must exist before any constant here is
 * touched. Several loaders read resources whose values are thrown away and return one other
 * resource. The first helper call also initializes AppStrings itself, which reads the permission
 * description and the static block's resources.
 */
package app.api;

import com.intbull.base.R;
import com.intbull.base.base.BaseApp;

public class AppStrings {
    public interface AppTexts {
        /**
         * Captured once with the configuration in effect at first access, so a later locale change
         * does not update these texts.
         */
        String appName = getStringResourceCompat(R.string.app_name);

        String agreementUrl = getStringResourceCompat(R.string.APP_AGREEMENT);
        String privacyUrl = getStringResourceCompat(R.string.APP_PRIVACY);
    }

    public interface AdKeys {
        // 聚合BANNER广告位 KEY（开屏广告位的资源只读取，不保留）
        String adBannerKey = loadAdBannerKey();

        /**
         * Only the last read becomes adBannerKey; the two reads before it still throw if their
         * resources are missing.
         */
        static String loadAdBannerKey() {
            getStringResourceCompat(R.string.MTA_ADW_SPLASH);
            getStringResourceCompat(R.string.MTA_ADW_SPLASH_DEFAULT_VALUE);
            return getStringResourceCompat(R.string.MTA_ADW_BANNER);
        }

        /**
         * Each *Default field is loaded from the *_DEFAULT_VALUE resource that matches the key
         * just above it.
         */
        String adBannerDefault = getStringResourceCompat(R.string.MTA_ADW_BANNER_DEFAULT_VALUE);

        // 聚合信息流插屏广告位
        String adFeedsInteractionKey = getStringResourceCompat(R.string.MTA_ADR_FEEDS_DETAIL_INTERACTION);
        String adFeedsInteractionDefault = getStringResourceCompat(R.string.MTA_ADR_FEEDS_DETAIL_INTERACTION_DEFAULT_VALUE);

        // 聚合信息流插屏广告位
        String adwFeedsInteractionKey = getStringResourceCompat(R.string.MTA_ADW_FEEDS_DETAIL_INTERACTION);
        String adwFeedsInteractionDefault = getStringResourceCompat(R.string.MTA_ADW_FEEDS_DETAIL_INTERACTION_DEFAULT_VALUE);

        // 聚合视频广告位
        String adRewardVideoKey = getStringResourceCompat(R.string.MTA_ADR_REWARD_VIDEO);
        String adRewardVideoDefault = getStringResourceCompat(R.string.MTA_ADR_REWARD_VIDEO_DEFAULT_VALUE);

        // 聚合视频广告位
        String adwRewardVideoKey = getStringResourceCompat(R.string.MTA_ADW_REWARD_VIDEO);
        String adwRewardVideoDefault = getStringResourceCompat(R.string.MTA_ADW_REWARD_VIDEO_DEFAULT_VALUE);

        // 国内分发状态的 KEY（全屏视频与 IAD 广告位的资源只读取，不保留）
        String adFullscreenKeys = loadAdFullscreenKeys();

        /**
         * The value kept in adFullscreenKeys comes from MTA_AUDIT_MARKET; its counterpart
         * MTA_AUDIT_MARKET_DEFAULT_VALUE is loaded into auditMarketDefault below.
         */
        static String loadAdFullscreenKeys() {
            getStringResourceCompat(R.string.MTA_ADW_FULLSCREEN_VIDEO);
            getStringResourceCompat(R.string.MTA_ADW_FULLSCREEN_VIDEO_DEFAULT_VALUE);
            getStringResourceCompat(R.string.MTA_ADW_IAD);
            getStringResourceCompat(R.string.MTA_ADW_IAD_DEFAULT_VALUE);
            return getStringResourceCompat(R.string.MTA_AUDIT_MARKET);
        }

        // 是否国内分发状态
        String auditMarketDefault = loadAuditMarketDefault();

        /**
         * The default is read first and kept in a local, so the two MTA_CS_QQ reads after it run
         * without changing the result.
         */
        static String loadAuditMarketDefault() {
            String value = getStringResourceCompat(R.string.MTA_AUDIT_MARKET_DEFAULT_VALUE);
            // MTA_CS_QQ 的资源只读取，不保留
            getStringResourceCompat(R.string.MTA_CS_QQ);
            getStringResourceCompat(R.string.MTA_CS_QQ_DEFAULT_VALUE);
            return value;
        }
    }

    public interface SdkKeys {

        // 头条 AppId（微信登录的 AppId 只读取，不保留）
        String appIdWechatTt = loadAppIdWechatTt();

        /**
         * Its result is the appId that AdSdkManager gives TTAdConfig, so TT_APPID is the id the ad
         * SDK is initialized with.
         */
        static String loadAppIdWechatTt() {
            getStringResourceCompat(R.string.WECHAT_APPID);
            return getStringResourceCompat(R.string.TT_APPID);
        }

        // 激励视频（开屏只读取，不保留）
        String splashRewardTt = loadSplashRewardTt();

        static String loadSplashRewardTt() {
            getStringResourceCompat(R.string.TT_SPLASH);
            return getStringResourceCompat(R.string.TT_REWARD_VIDEO);
        }

        // 信息流
        String nativeExpressTt = getStringResourceCompat(R.string.TT_NATIVE_EXPRESS);

        // 普通插屏
        String interactionExpressTt = getStringResourceCompat(R.string.TT_INTERACTION_EXPRESS);

        // 信息流（全屏视频只读取，不保留）
        String fullscreenTt = loadFullscreenTt();

        static String loadFullscreenTt() {
            getStringResourceCompat(R.string.TT_FULLSCREEN_VIDEO);
            return getStringResourceCompat(R.string.TT_NATIVE_EXPRESS_FEEDS);
        }

        // 广点通 AppId（渠道 cmgame 的头条广告位只读取，不保留）
        String appIdGdt = loadAppIdGdt();

        /**
         * The three cmgame reads run only in sequence before GDT_APPID; the result, and so
         * appIdGdt, depends on GDT_APPID alone.
         */
        static String loadAppIdGdt() {
            getStringResourceCompat(R.string.TT_REWARD_VIDEO_CMGAME);
            getStringResourceCompat(R.string.TT_FULLSCREEN_VIDEO_CMGAME);
            getStringResourceCompat(R.string.TT_INTERACTION_EXPRESS_CMGAME);
            return getStringResourceCompat(R.string.GDT_APPID);
        }

        // 激励视频（开屏只读取，不保留）
        String splashRewardGdt = loadSplashRewardGdt();

        static String loadSplashRewardGdt() {
            getStringResourceCompat(R.string.GDT_SPLASH);
            return getStringResourceCompat(R.string.GDT_REWARD_VIDEO);
        }

        // 信息流
        String nativeExpressGdt = getStringResourceCompat(R.string.GDT_NATIVE_EXPRESS);

        // 普通插屏
        String interactionExpressGdt = getStringResourceCompat(R.string.GDT_INTERACTION_EXPRESS);

        // 极媒激励视频（广点通全屏视频、cmgame 广告位、极媒 AppId 与开屏只读取，不保留）
        String splashRewardJy = loadSplashRewardJy();

        /**
         * Seven reads are discarded; splashRewardJy holds JY_REWARD_VIDEO, the last one.
         */
        static String loadSplashRewardJy() {
            getStringResourceCompat(R.string.GDT_FULLSCREEN_VIDEO);
            getStringResourceCompat(R.string.GDT_REWARD_VIDEO_CMGAME);
            getStringResourceCompat(R.string.GDT_BANNER_CMGAME);
            getStringResourceCompat(R.string.GDT_INTERACTION_LOADING_CMGAME);
            getStringResourceCompat(R.string.GDT_INTERACTION_PLAYING_CMGAME);
            getStringResourceCompat(R.string.JY_APPID);
            getStringResourceCompat(R.string.JY_SPLASH);
            return getStringResourceCompat(R.string.JY_REWARD_VIDEO);
        }

        // 信息流
        String nativeExpressJy = getStringResourceCompat(R.string.JY_NATIVE_EXPRESS);

        // MTA AppId（推啊与 TD 的资源只读取，不保留）
        String tuiaKeys = loadTuiaKeys();

        /**
         * The single integer read goes through getIntResourceCompat and Resources.getInteger; the
         * field keeps only MTA_APPID.
         */
        static String loadTuiaKeys() {
            getStringResourceCompat(R.string.TUIA_APPID);
            getStringResourceCompat(R.string.TUIA_APPKEY);
            getStringResourceCompat(R.string.TUIA_APPSECRET);
            getIntResourceCompat(R.integer.TUIA_TASK_CENTER);
            getStringResourceCompat(R.string.TUIA_IAD);
            getStringResourceCompat(R.string.TD_APPID);
            return getStringResourceCompat(R.string.MTA_APPID);
        }

        // 吐槽 URL（TIO 与友盟的资源只读取，不保留）
        String tioKeys = loadTioKeys();

        /**
         * tioKeys holds the TUCAO_URL value; the TIO and UMENG reads do not affect it.
         */
        static String loadTioKeys() {
            getStringResourceCompat(R.string.TIO_APPID);
            getStringResourceCompat(R.string.UMENG_APPKEY);
            return getStringResourceCompat(R.string.TUCAO_URL);
        }
    }

    /**
     * Resolves against the application context from BaseApp, so it works without an Activity but
     * needs that context set before the first call.
     */
    public static String getStringResource(int resId) {
        return BaseApp.getAppContext().getString(resId);
    }

    /**
     * A pass-through to getStringResource; the nested interfaces call this one, so a change here
     * reaches every constant.
     */
    public static String getStringResourceCompat(int resId) {
        return getStringResource(resId);
    }

    public static int getIntResource(int resId) {
        return BaseApp.getAppContext().getResources().getInteger(resId);
    }

    public static int getIntResourceCompat(int resId) {
        return getIntResource(resId);
    }

    /**
     * Evaluated before the static block below, because static initializers run in textual order.
     */
    public static final String permissionDesc = getStringResource(R.string.APP_PERM_DESC);

    static {
        // 只读取，不保留
        getStringResource(R.string.press_to_exit);
        getStringResource(R.string.SPLASH_SKIP);
    }
}
