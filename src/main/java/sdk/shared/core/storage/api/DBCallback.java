/*
 * Callbacks given an open SQLiteDatabase: onCreate builds the tables, and onUpgrade receives the
 * old and new schema versions.
 */
package sdk.shared.core.storage.api;

import android.database.sqlite.SQLiteDatabase;

/** Creates and upgrades a database's tables. */
public interface DBCallback {
    void onCreate(SQLiteDatabase db);

    void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion);
}
