/*
 * Static, thread-safe map of the last value per statistic; recordCost stores under key and result,
 * e.g. ("send", 0, 35) sets "send_0" to "35".
 */
package framework.sdk.app.data;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** The last value of each report statistic, and the cost of each result. */
public class ReportStats {
    public static final Map<String, String> values = new ConcurrentHashMap<>();

    public static void put(String key, String value) {
        values.put(key, value);
    }

    public static void recordCost(String key, int ret, long costMs) {
        values.put(key + "_" + ret, String.valueOf(costMs));
    }
}
