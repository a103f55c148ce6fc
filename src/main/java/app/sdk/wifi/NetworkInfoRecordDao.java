/*
 * Records which networks were configured as keys in one preference file, each storing the time it
 * was added. It lists them back as ssid and security pairs.
 */
package app.sdk.wifi;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import framework.util.AppContext;

/**
 * The records of networks the SDK configured and may forget later, kept
 * in preferences: one key per network, "<security>:<ssid>".
 */
public class NetworkInfoRecordDao {
    private static final NetworkInfoRecordDao instance = new NetworkInfoRecordDao();

    public static NetworkInfoRecordDao getInstance() {
        return instance;
    }

    private SharedPreferences records() {
        return AppContext.getContext().getSharedPreferences("network_info_record", Context.MODE_PRIVATE);
    }

    public boolean addRecord(String ssid, int security) {
        // commit writes synchronously and returns whether it succeeded. Adding the same network
        // again only updates its time.
        return records().edit().putLong(security + ":" + ssid, System.currentTimeMillis()).commit();
    }

    public void removeRecord(String ssid, int security) {
        // Removing a record that isn't there does nothing.
        records().edit().remove(security + ":" + ssid).apply();
    }

    public List<Pair<String, Integer>> getRecords() {
        List<Pair<String, Integer>> list = new ArrayList<>();
        for (String key : records().getAll().keySet()) {
            // Splits at the first colon. The security part is a number, so any colon in the ssid
            // stays with the ssid: "2:my:net" gives ssid "my:net" and security 2.
            int colon = key.indexOf(':');
            list.add(new Pair<>(key.substring(colon + 1), Integer.parseInt(key.substring(0, colon))));
        }
        return list;
    }
}
