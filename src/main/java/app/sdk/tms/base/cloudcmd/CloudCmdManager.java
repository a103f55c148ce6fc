/*
 * Serves a cloud command's arguments by splitting the comma-separated string cached for it in the
 * preference store.
 */
package app.sdk.tms.base.cloudcmd;

import android.text.TextUtils;

import app.sdk.tms.bridge.NetService;
import app.sdk.tms.bridge.PreferenceService;
import app.sdk.tms.bridge.ThreadPoolService;

/**
 * Cloud commands as the last pull cached them ("conch_cache": key "cmd_<id>", arguments separated
 * by commas). The pull's server can't be had here, so a command without a cache answers its defaults.
 */
public class CloudCmdManager {
    private static CloudCmdManager instance;

    private final PreferenceService cache;

    private CloudCmdManager(PreferenceService cache) {
        this.cache = cache;
    }

    public static synchronized CloudCmdManager getInstance(ThreadPoolService threadPool, NetService net, PreferenceService cache) {
        // Passing a different store replaces the shared instance, so the most recent caller's
        // store wins.
        if (instance == null || instance.cache != cache) {
            instance = new CloudCmdManager(cache);
        }
        return instance;
    }

    public String[] getArgs(int key) {
        String args = cache.getString("cmd_" + key, null);
        // A missing or empty value gives an empty array. "a,,b" gives ["a", "", "b"], while split
        // drops trailing empty items, so "a,," gives ["a"].
        return TextUtils.isEmpty(args) ? new String[0] : args.split(",");
    }
}
