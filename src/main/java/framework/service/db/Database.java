/*
 * Thin wrapper passing statements, inserts, deletes and queries straight to one SQLiteDatabase.
 */
package framework.service.db;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** A handle on one database: execSQL, insert, delete, query. */
public class Database {
    private final SQLiteDatabase db;

    public Database(SQLiteDatabase db) {
        this.db = db;
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    public long insert(String table, ContentValues values) {
        // With no null-column hack, inserting empty values fails with -1; otherwise the new row
        // id.
        return db.insert(table, null, values);
    }

    public int delete(String table, String where, String[] whereArgs) {
        // A null where deletes every row; returns the number removed.
        return db.delete(table, where, whereArgs);
    }

    public Cursor query(String table, String[] columns, String selection, String[] selectionArgs, String orderBy) {
        // No grouping or having; the caller must close the cursor.
        return db.query(table, columns, selection, selectionArgs, null, null, orderBy);
    }
}
