/*
 * Parses JSON into a given class with one shared Gson instance; null input gives null.
 */
package app.ad.json;

import com.google.gson.Gson;

public class JsonUtil {
    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
