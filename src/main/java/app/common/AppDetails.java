/*
 * Static app-wide helpers grouped in nested classes, most reaching the app through BaseApp's
 * context. AbTest reads the remote ad switch and picks a network type by weight. The other classes
 * log events, show toasts, and read device and version facts.
 */
package app.common;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.widget.Toast;

import com.google.gson.Gson;
import com.intbull.base.api.bean.WeightBean;
import com.intbull.base.base.BaseApp;

import java.util.List;
import java.util.Random;

import app.api.AppStrings;
import app.api.account.UserAccount;
import app.element.LogUtils;

import com.tencent.stat.StatConfig;

/**
 * App-wide helpers: random, gson, toast, the A/B ad flag and weighted ad pick, the event log,
 * device and version info.
 */
public class AppDetails {

    public static final Random random = new Random();

    public static final Gson gson = new Gson();

    public static final Toaster toast = new Toaster();

    public static class Toaster {
        public void show(String text) {
            // Toast.makeText needs a thread with a Looper, so call show from the main thread.
            Toast.makeText(BaseApp.getAppContext(), text, Toast.LENGTH_SHORT).show();
        }
    }

    public static class AbTest {
        /** True while the remote config puts the app in its audit-market state: no ads then. */
        public static boolean isAdFree() {
            // parseBoolean is true only for "true" in any letter case; any other text, null
            // included, counts as false.
            return Boolean.parseBoolean(StatConfig.getCustomProperty(AppStrings.AdKeys.adFullscreenKeys,
                    AppStrings.AdKeys.auditMarketDefault));
        }

        /** Picks one network type from the list, each with the chance of its weight; 0 when none has weight. */
        public static int pickByWeight(List<WeightBean> weights) {
            // Weights 1 and 3 give a total of 4. Point 0 lands on the first entry and points 1 to
            // 3 on the second, so the chances are 1 in 4 and 3 in 4.
            int total = 0;
            for (WeightBean bean : weights) {
                // Negative weights count as zero, both in the total and in the walk below.
                total += Math.max(bean.weight, 0);
            }
            if (total == 0) {
                // An empty list, or one where every weight is zero, returns 0, the same value a
                // type numbered 0 would return.
                return 0;
            }
            int point = random.nextInt(total);
            for (WeightBean bean : weights) {
                point -= Math.max(bean.weight, 0);
                if (point < 0) {
                    return bean.type;
                }
            }
            return 0;
        }
    }

    public static class Analytics {
        public static void onEvent(Context context, String event) {
            LogUtils.logInfo("Analytics", event);
        }
    }

    public static class DeviceInfo {
        public static String getUserId() {
            // The first call makes and stores the id.
            return UserAccount.getInstance().getUserId(BaseApp.getAppContext());
        }

        public static String getDeviceId() {
            // The ANDROID_ID value from the system settings.
            return Settings.Secure.getString(BaseApp.getAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        }

        public static float getScreenWidthDp() {
            return BaseApp.getAppContext().getResources().getConfiguration().screenWidthDp;
        }
    }

    public static class AppVersionInfo {
        public static String getVersionName() {
            try {
                Context context = BaseApp.getAppContext();
                return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            } catch (PackageManager.NameNotFoundException e) {
                // Returns an empty string when the package can't be found.
                return "";
            }
        }

        public static String getChannel() {
            return BaseApp.getAppContext().getString(com.intbull.base.R.string.APP_CHANNEL);
        }
    }
}
