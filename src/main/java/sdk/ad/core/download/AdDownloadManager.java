/*
 * Keeps pending ad downloads keyed by file name and starts the package installer for a finished
 * one. The install goes through a FileProvider content URI.
 */
package sdk.ad.core.download;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import androidx.core.content.FileProvider;

import java.io.File;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import sdk.ad.core.data.AdDownloadInfo;

/** The ads' app downloads, by file name; a finished one is handed to the installer. */
public class AdDownloadManager {
    /**
     * A ConcurrentHashMap, so several threads can read and write it without outside locking.
     */
    public static final Map<String, AdDownloadInfo> downloadInfoMap = new ConcurrentHashMap<>();

    public static void onDownloadComplete(Context context, AdDownloadInfo info) {
        // The URI authority is the app's package name plus ".adfileprovider". FileProvider throws
        // IllegalArgumentException for a file outside its configured paths. A null filePath makes
        // new File throw NullPointerException.
        Intent install = new Intent(Intent.ACTION_VIEW)
                .setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".adfileprovider", new File(info.filePath)),
                        "application/vnd.android.package-archive")
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // NEW_TASK lets a non-Activity context start the installer. The read grant lets the
        // installer open the content URI. With no installer, the ActivityNotFoundException is
        // swallowed and nothing happens.
        try {
            context.startActivity(install);
        } catch (ActivityNotFoundException ignored) {
        }
    }
}
