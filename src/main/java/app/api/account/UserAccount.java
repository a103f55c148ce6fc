/*
 * Keeps the user's id and token in private preferences, creating a random id on the first read.
 */
package app.api.account;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** The user's id and token, kept in preferences; the id is made once, on first use. */
public class UserAccount {

    private static final UserAccount instance = new UserAccount();

    public static UserAccount getInstance() {
        return instance;
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("user_account", Context.MODE_PRIVATE);
    }

    /**
     * Synchronized, so two first callers can't each make and store a different id.
     */
    public synchronized String getUserId(Context context) {
        String userId = prefs(context).getString("userId", null);
        if (userId == null) {
            userId = UUID.randomUUID().toString();
            prefs(context).edit().putString("userId", userId).apply();
        }
        return userId;
    }

    public String getToken(Context context) {
        // Returns an empty string when no token is stored; nothing here writes one.
        return prefs(context).getString("token", "");
    }
}
