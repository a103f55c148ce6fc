/*
 * SQLiteOpenHelper on the app context that passes creation and upgrade of a named, versioned
 * database straight to its DBCallback.
 */
package epstg;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import framework.util.AppContext;
import sdk.shared.core.storage.api.DBCallback;

/** A database of the app's, its tables made and upgraded by its callback. */
public class BaseDB extends SQLiteOpenHelper {
    private final DBCallback callback;

    public BaseDB(String name, int version, DBCallback callback) {
        // AppContext must be set before this runs; the null factory gives default cursors.
        super(AppContext.getContext(), name, null, version);
        this.callback = callback;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        callback.onCreate(db);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        callback.onUpgrade(db, oldVersion, newVersion);
    }
}
