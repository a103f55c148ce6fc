/*
 * Checks AppInfoManager against packages installed in Robolectric's package manager. A query
 * returns the fields its flag bits ask for, and package broadcasts delivered to the manifest's
 * receivers update the installed cache and notify listeners. Each test starts with a new manager
 * because the before hook replaces the singleton holder's instance, so a cache or listener from
 * one test does not reach the next. install builds a full PackageInfo, signed with CERT, so
 * queries have a version, label, path and certificate hash to report.
 */
package app.pkginfo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.net.Uri;
import android.util.Base64;

import com.evralix.wifiboost.Clocks;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.model.AppRequest;

@RunWith(RobolectricTestRunner.class)
public class AppInfoManagerTest {

    /** A self-signed certificate (DER), MD5 fdad552f4a9cd9774047e263d0cd937d. */
    static final String CERT = "MIIBNzCB3qADAgECAgkAxmNdpNwXzJ0wCgYIKoZIzj0EAwIwDzENMAsGA1UEAxMEVGVzdDAgFw0yNjEyMTUxNjM5MThaGA8yMTI2"
            + "MTEyMTE2MzkxOFowDzENMAsGA1UEAxMEVGVzdDBZMBMGByqGSM49AgEGCCqGSM49AwEHA0IABEyrbo0+07MdGUwIhZTJch57rVxgXAGG7uPd"
            + "1eFu+hZeAT6zutiCX/qvheQXi2/+Rk3Ad7Tylfss3w76Kp1b6EijITAfMB0GA1UdDgQWBBSta4xoPpIr05OjZD740gHbDaZdkDAKBggqhkjO"
            + "PQQDAgNIADBFAiEA8L+SlPoubADGNz0MXhFvN0VKJfM4xpd0MFXpuaGQ0n0CIBMWTzH7flm4VceT3OyGhlyAFxbtF4SnOIJEJiu/TVP6";

    @Before
    public void freshManager() {
        AppInfoManager.InstanceHolder.INSTANCE = new AppInfoManager();
    }

    static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.versionName = "2.1";
        info.signatures = new Signature[]{new Signature(Base64.decode(CERT, Base64.DEFAULT))};
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = "Cafe Maps";
        info.applicationInfo.sourceDir = "/data/app/" + pkg + "/base.apk";
        // The shadow package manager is the one the app's context returns, so the manager under
        // test sees this package.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    /** What the system does with a package broadcast: hands it to the receivers the manifest declares for it. */
    static void systemSends(Intent intent) {
        // Receivers are called directly on the test thread; any work they pass on is waited for by
        // the tests with Clocks.runUntil.
        for (android.content.BroadcastReceiver receiver : shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(intent)) {
            receiver.onReceive(RuntimeEnvironment.getApplication(), intent);
        }
    }

    @Test
    public void answersAQueryByItsFlags() {
        install("com.example.maps");
        // The asserts below show what these four bits together return: name, label, system flag,
        // version, certificate MD5 and APK path, and no permissions key.
        AppRequest request = AppInfoManager.getInstance().queryAppInfo("com.example.maps", 1 | 8 | 0x10 | 0x40);
        assertEquals("com.example.maps", request.get("pkgName"));
        assertEquals("Cafe Maps", request.get("appName"));
        assertEquals(false, request.get("isSystem"));
        assertEquals("2.1", request.get("version"));
        assertEquals("fdad552f4a9cd9774047e263d0cd937d", request.get("signatureCermMD5"));
        assertEquals("/data/app/com.example.maps/base.apk", request.get("apkPath"));
        assertFalse(request.containsKey("permissions"));
        // A package that is not installed yields null rather than an empty request.
        assertEquals(null, AppInfoManager.getInstance().queryAppInfo("com.example.absent", 1));
    }

    @Test
    public void installAndRemoveBroadcastsReachTheCacheAndListeners() throws Exception {
        List<String> events = new ArrayList<>();
        AppInfoManager.getInstance().addListener(new PackageChangeListener() {
            public void onPackageAdded(String pkg) { events.add("added " + pkg); }
            public void onPackageRemoved(String pkg) { events.add("removed " + pkg); }
            public void onPackageReplaced(String pkg) { events.add("replaced " + pkg); }
        });
        // The package is installed before the broadcast, as the system would, so the receiver can
        // read it.
        install("com.example.game");
        systemSends(new Intent(Intent.ACTION_PACKAGE_ADDED, Uri.parse("package:com.example.game")));
        assertTrue(Clocks.runUntil(3000, () -> events.size() == 1));
        assertTrue(AppInfoManager.getInstance().isInstalled("com.example.game"));

        // Deleting first means both removal broadcasts arrive after the package is gone, as on a
        // device.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).deletePackage("com.example.game");
        // A removal with EXTRA_REPLACING set belongs to an update and must notify no one; only the
        // plain removal after it adds the second event.
        systemSends(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.game"))
                .putExtra(Intent.EXTRA_REPLACING, true));
        systemSends(new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.game")));
        assertTrue(Clocks.runUntil(3000, () -> events.size() == 2));
        assertEquals("[added com.example.game, removed com.example.game]", events.toString());
        assertFalse(AppInfoManager.getInstance().isInstalled("com.example.game"));
    }
}
