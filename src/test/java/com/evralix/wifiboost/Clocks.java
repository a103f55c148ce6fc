/*
 * Helpers shared by the app's Robolectric tests. startStandIns prepares storage, the download
 * provider, the local servers and the URL system properties the app reads. click presses a view
 * past its debounce. runUntil polls a condition while stepping the main looper in step with real
 * time, letting tests wait for background work without a fixed sleep.
 */
package com.evralix.wifiboost;

import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The app's own threads (timers, downloads, network) run in real time: keeps the looper's clock in step. */
public class Clocks {

    /**
     * Starts the stand-in servers once and points the app's settings (and the ad SDK's preference)
     * at them; installs the manifest's providers, which Robolectric, unlike a device, does not
     * create by itself; gives the device free space (4 GB), which Robolectric reports as
     * none and okdownload checks before a download that can resume.
     */
    public static synchronized void startStandIns() throws java.io.IOException {
        // 1 << 20 blocks at the shadow's 4096-byte block size give the 4 GB, free and available
        // alike.
        org.robolectric.shadows.ShadowStatFs.registerStats("/", 1 << 20, 1 << 20, 1 << 20);
        org.robolectric.Robolectric.setupContentProvider(com.liulishuo.okdownload.OkDownloadProvider.class,
                "com.evralix.wifiboost.com.liulishuo.okdownload");
        // Each URL property is set only when absent, so one given on the command line or by an
        // earlier call in the same JVM is kept and its server not started again.
        if (System.getProperty("wifiboost.speedtest.url") == null) {
            System.setProperty("wifiboost.speedtest.url", new localserver.SpeedTestServer().url("/speedtest/foobar"));
        }
        if (System.getProperty("wifiboost.api.url") == null) {
            System.setProperty("wifiboost.api.url", new localserver.ApiServer().url());
            System.setProperty("wifiboost.market.url", System.getProperty("wifiboost.api.url") + "/market");
        }
        // The ping command defaults to three pings of the loopback address unless a value is
        // already set.
        System.setProperty("wifiboost.ping", System.getProperty("wifiboost.ping", "ping -c 3 127.0.0.1"));
        // The ad server lives in a static field, so it starts once per JVM and its URL is reused.
        if (adServer == null) {
            adServer = new localserver.AdServer();
        }
        // Robolectric gives each test a fresh application with empty preferences, so the
        // distribute URL is written again on every call.
        org.robolectric.RuntimeEnvironment.getApplication().getSharedPreferences("init_urls", 0).edit()
                .putString("distribute", adServer.distributeUrl()).commit();
    }

    public static localserver.AdServer adServer;

    /**
     * Clicks a ButterKnife-bound view as a person would: its debounce, a static that a test ending
     * with work still queued may leave shut, is open again first.
     */
    public static void click(android.view.View view) throws ReflectiveOperationException {
        // The flag is private and static, so it is reset by reflection on the class, with null as
        // the target.
        java.lang.reflect.Field enabled = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        view.performClick();
        // Idles the main looper so the click's posted work, including the debounce re-enable, has
        // run before the caller checks.
        ShadowLooper.idleMainLooper();
    }

    public static boolean runUntil(long millis, BooleanSupplier done) throws InterruptedException {
        // Each round advances the looper clock 50 ms and sleeps 50 ms of real time, keeping both
        // in step; a limit of 3000 makes at most 60 rounds.
        for (long waited = 0; waited < millis; waited += 50) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        // One last check after the time is up, so a condition met during the final sleep still
        // counts.
        return done.getAsBoolean();
    }
}
