/*
 * Keeps registered configurations in order and opens one on request. open walks them from last to
 * first and, for the one known provider name, takes the first DB_ENCRYPT_DEFAULT configuration it
 * meets; any other name, or no match, gives null. Each open builds a fresh SQLiteOpenHelper whose
 * callbacks wrap the raw database in Database for the configuration.
 */
package framework.service.db;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import framework.util.AppContext;

/**
 * The app's database service: configurations are registered, and a provider by name opens
 * the database of the last registered configuration of its mode ("EncryptDefaultDBProvider":
 * DB_ENCRYPT_DEFAULT; the database itself is plain SQLite here).
 */
public class DbService {
    private final List<DbConfig> configs = new ArrayList<>();

    public synchronized void register(List<Pair<DbConfig, Integer>> registered) {
        for (Pair<DbConfig, Integer> config : registered) {
            // Appended in order, so later registrations win in open: A then B of the same mode
            // opens B's database.
            configs.add(config.first);
        }
    }

    public synchronized Database open(String providerName) {
        for (int i = configs.size() - 1; i >= 0; i--) {
            DbConfig config = configs.get(i);
            if ("EncryptDefaultDBProvider".equals(providerName) && config.getEncryptMode() == DbConfig.EncryptMode.DB_ENCRYPT_DEFAULT) {
                return new Database(new SQLiteOpenHelper(AppContext.getContext(), config.getDbName(), null, config.getDbVersion()) {
                    @Override
                    public void onCreate(SQLiteDatabase db) {
                        config.onCreate(new Database(db));
                    }

                    @Override
                    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                        config.onUpgrade(new Database(db), oldVersion, newVersion);
                    }

                    @Override
                    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                        config.onDowngrade(new Database(db), oldVersion, newVersion);
                    }
                }.getWritableDatabase());
            }
        }
        return null;
    }
}
