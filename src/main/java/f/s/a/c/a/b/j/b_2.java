package f.s.a.c.a.b.j;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

/** A handle on one database: execSQL, insert (c), delete (g), query (h). */
public class b_2 {
    private final SQLiteDatabase db;

    public b_2(SQLiteDatabase db) {
        this.db = db;
    }

    public void execSQL(String sql) {
        db.execSQL(sql);
    }

    public long c(String table, ContentValues values) {
        return db.insert(table, null, values);
    }

    public int g(String table, String where, String[] whereArgs) {
        return db.delete(table, where, whereArgs);
    }

    public Cursor h(String table, String[] columns, String selection, String[] selectionArgs, String orderBy) {
        return db.query(table, columns, selection, selectionArgs, null, null, orderBy);
    }
}
