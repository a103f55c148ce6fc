/*
 * Runs the whole app as a JUnit test so it can be launched from the command line. The clock thread
 * starts first, then the local servers and any scanned Wi-Fi, then the chosen activity with the
 * given extras. Clicks by view id are applied one at a time after the app settles, each on
 * whichever activity is on top by then. After start.millis of running, visible texts are printed
 * and the decor view is drawn to target/start.png, which native graphics mode makes a real image.
 */
package com.evralix.wifiboost;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start here: runs it in Robolectric, its host on this machine.
 * mvn -B test -Dtest=Start [-Dstart.activity=CLASS] [-Dstart.extras=KEY=i:1,KEY=l:2,KEY=s:text] [-Dstart.millis=N]
 *     [-Dstart.click=ID,...] [-Dstart.wifi=SSID,CAPABILITIES,RSSI;...]
 * Starts the stand-in servers from stubs/ and points the app at them, launches the manifest's
 * launcher activity (or the one named), runs it for start.millis, prints the texts it shows and
 * saves a PNG of its window as target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        // The clock thread starts before anything else so that timers set during startup already
        // see time move.
        keepClockInStep();
        Clocks.startStandIns();
        if (System.getProperty("start.wifi") != null) {
            // the device's Wi-Fi: networks in range as "ssid,capabilities,rssi;..."
            wifi.list.WifiTests.startSdk(System.getProperty("start.wifi").split(";"));
        }
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        String name = System.getProperty("start.activity", "");
        // With no start.activity the launcher intent is used; in both cases the intent's component
        // names the class built below.
        Intent intent = name.isEmpty()
                ? context.getPackageManager().getLaunchIntentForPackage(context.getPackageName())
                : new Intent(context, Class.forName(name));
        // Each extra is KEY=t:VALUE, with a type letter right after '=' and the value three
        // characters after it. i gives an int, l a long and anything else a string, e.g. count=i:5
        // puts int 5 under count.
        for (String pair : System.getProperty("start.extras", "").split(",")) {
            // Splitting an empty property gives one empty string, which is skipped here.
            if (pair.isEmpty()) continue;
            String key = pair.substring(0, pair.indexOf('='));
            String value = pair.substring(pair.indexOf('=') + 3);
            switch (pair.charAt(pair.indexOf('=') + 1)) {
                case 'i': intent.putExtra(key, Integer.parseInt(value)); break;
                case 'l': intent.putExtra(key, Long.parseLong(value)); break;
                default: intent.putExtra(key, value);
            }
        }
        Activity activity = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        for (String click : System.getProperty("start.click", "").split(",")) {
            if (click.isEmpty()) continue;
            // Half a second of running before each click lets the previous step finish and any new
            // screen start.
            runFor(500);
            activity = activityOnTop(activity);
            // Each click is a resource id name resolved in the app's package, not a number.
            Clocks.click(activity.findViewById(activity.getResources().getIdentifier(click, "id", activity.getPackageName())));
        }
        runFor(Long.getLong("start.millis", 1000L));
        activity = activityOnTop(activity);
        View root = activity.getWindow().getDecorView();
        System.out.println("Started " + activity.getClass().getName());
        printTexts(root);
        // A view not laid out has size 0, which createBitmap rejects, so each side is at least 1
        // pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/start.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
    }

    /** Follows the screens the app started on its own, as a person would see them. */
    static Activity activityOnTop(Activity activity) throws Exception {
        Intent next;
        // Each activity the current one started is built, set up and run for a second, until one
        // starts no other; that last one is returned.
        while ((next = org.robolectric.Shadows.shadowOf(activity).getNextStartedActivity()) != null) {
            activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            runFor(1000);
        }
        return activity;
    }

    /**
     * The host's clock follows real time for the whole run, as a device's does, so that what the
     * app's own threads time (okdownload's speed) reads true.
     */
    static void keepClockInStep() {
        Thread clock = new Thread(() -> {
            // Each round advances the shadow clock by the real nanoseconds since the previous
            // round, so time lost to sleep overshoot is still counted.
            for (long last = System.nanoTime(), now; ; last = now) {
                try {
                    Thread.sleep(5);
                } catch (InterruptedException e) {
                    return;
                }
                now = System.nanoTime();
                ShadowSystemClock.advanceBy(java.time.Duration.ofNanos(now - last));
            }
        }, "start-clock");
        // Daemon, so the endless loop does not keep the JVM alive once the test ends.
        clock.setDaemon(true);
        clock.start();
    }

    /** Runs the main looper for this much real time; the clock moves on its own. */
    static void runFor(long millis) throws InterruptedException {
        // Idles everything due on the main looper every 10 ms until the real deadline passes; the
        // clock thread, not this loop, moves time.
        for (long end = System.nanoTime() + millis * 1000000L; System.nanoTime() < end; Thread.sleep(10)) {
            ShadowLooper.idleMainLooper();
        }
    }

    static void printTexts(View view) {
        // Views that are not visible are skipped along with their children, so only what a person
        // would see is printed.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
