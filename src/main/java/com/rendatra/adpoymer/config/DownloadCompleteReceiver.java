/*
 * Reacts to the system's download-complete broadcast. It gets the finished file's name from
 * DownloadManager and checks that the file exists in the AdPoymerDownLoad folder of external
 * storage. It then records the path on the matching AdDownloadInfo, reports a tracking event and
 * saves status "2". If the file is not empty, it also passes the info to
 * AdDownloadManager.onDownloadComplete. Entries in downloadInfoMap are looked up by the name
 * exactly as getDownloadedFileName returns it.
 */
package com.rendatra.adpoymer.config;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;

import sdk.ad.core.download.AdDownloadManager;
import ad.splash.AdTracker;
import app.ad.util.DensityUtil;
import sdk.ad.core.util.FileUtil;
import app.element.LogUtils;
import sdk.ad.core.data.AdDownloadInfo;

import java.io.File;

public class DownloadCompleteReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {


        String action = intent.getAction();

        if (action.equals("android.intent.action.DOWNLOAD_COMPLETE")) {
            // 获取下载的文件id
            long downId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            String downloadedFileName = getDownloadedFileName(context, downId);
            // Null comes only from older API levels when no row matched. Newer levels give an
            // empty string instead, which still goes on to the existence check.
            if (downloadedFileName != null) {

                try {
                    // The path is rebuilt from the fixed folder and the name, not taken from the
                    // download row.
                    String path =
                            Environment.getExternalStorageDirectory().getAbsolutePath()
                                    + "/AdPoymerDownLoad/" + downloadedFileName;
                    if (new File(path).exists()) {
                        // A name with no entry gives null here, and the exception from the next
                        // line is caught and printed by the outer handler.
                        AdDownloadInfo info = AdDownloadManager.downloadInfoMap.get(downloadedFileName);
                        info.setFilePath(path);

                        AdTracker.report(context, info.getTrackInfo(), 4, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, null);

                        DensityUtil.saveStatus(info.getAdInfo(), "2", context);

                        long length = 0;
                        if (!TextUtils.isEmpty(path)) {

                            try {
                                length = FileUtil.getFileSize(new File(path));
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                        // Zero covers both an empty file and a failed size read, and in either
                        // case the completion hand-off is skipped.
                        if (length != 0) {

                            AdDownloadManager.onDownloadComplete(context, info);
                        }

                    } else {
                        LogUtils.logInfo("DownloadCompleteReceiver", "还没下载好");

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        }
    }


    /**
     * Queries DownloadManager by id. Above API 23 it takes the last segment of the row's local URI
     * path, so .../AdPoymerDownLoad/app.apk gives app.apk, and a missing URI gives an empty
     * string. At API 23 and below it reads the local filename column, or returns null when no row
     * matched.
     */
    public final String getDownloadedFileName(Context context, long downId) {
        String downloadedFileName;
        DownloadManager downloadManager =
                (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        DownloadManager.Query query = new DownloadManager.Query();
        query.setFilterById(downId);
        Cursor cur = downloadManager.query(query);
        String uriString = null;
        if (cur.moveToFirst()) {
            uriString = cur.getString(cur.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI));
        }
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            if (uriString != null) {
                String filePath = Uri.parse(uriString).getPath();
                String[] strings = filePath.split("\\/");
                downloadedFileName = strings[strings.length - 1];
            } else {
                downloadedFileName = "";
            }
        } else {
            // Read only when the download's row was found.
            downloadedFileName = cur.getCount() == 0 ? null
                    : cur.getString(cur.getColumnIndex(DownloadManager.COLUMN_LOCAL_FILENAME));
        }
        // The cursor is closed on every path before returning.
        cur.close();

        return downloadedFileName;
    }
}
