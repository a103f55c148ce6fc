package f.s.a.c.a.b.j;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;

import framework.util.AppContext;

/**
 * The app's database service: configurations are registered (d), and a provider by name (b) opens
 * the database of the last registered configuration of its mode ("EncryptDefaultDBProvider":
 * DB_ENCRYPT_DEFAULT; the database itself is plain SQLite here).
 */
public class e_2 {
    private final List<a_2> configs = new ArrayList<>();

    public synchronized void d(List<Pair<a_2, Integer>> registered) {
        for (Pair<a_2, Integer> config : registered) {
            configs.add(config.first);
        }
    }

    public synchronized b_2 b(String providerName) {
        for (int i = configs.size() - 1; i >= 0; i--) {
            a_2 config = configs.get(i);
            if ("EncryptDefaultDBProvider".equals(providerName) && config.e() == a_2.a_3.DB_ENCRYPT_DEFAULT) {
                return new b_2(new SQLiteOpenHelper(AppContext.getContext(), config.a(), null, config.b()) {
                    @Override
                    public void onCreate(SQLiteDatabase db) {
                        config.d(new b_2(db));
                    }

                    @Override
                    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                        config.c(new b_2(db), oldVersion, newVersion);
                    }

                    @Override
                    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                        config.f(new b_2(db), oldVersion, newVersion);
                    }
                }.getWritableDatabase());
            }
        }
        return null;
    }
}
