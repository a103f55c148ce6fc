package recommend;

import framework.service.db.Database;

public class RecommendDbSchema extends RecommendDbConfig {

    @Override
    public void onCreate(Database database) {
        // "if not exists" makes this safe to run when the table is already present.
        database.execSQL(DB_SQL_CREATE_TABLE_RECOMMEND);

    }

    @Override
    public void onUpgrade(Database database, int oldVersion, int curVersion) {
        // Drops and recreates the table, discarding every cached row. onDowngrade calls this too.
        database.execSQL(DB_SQL_DROP_TABLE_RECOMMEND);
        database.execSQL(DB_SQL_CREATE_TABLE_RECOMMEND);
    }


    @Override
    public void onDowngrade(Database database, int oldVersion, int curVersion) {
        onUpgrade(database, oldVersion, curVersion);
    }

    public static final String DB_TABLE_NAME = "ep_recommend_info";

    public static final String DB_COLUMN_CIDINFO = "_cidInfo";
    public static final String DB_COLUMN_EXPIRE = "expire";
    public static final String DB_COlUMN_DATA = "data";

    /**
     * Under SQLite's affinity rules, "string" and "long" both give NUMERIC affinity, so a key such
     * as "42" is stored as the integer 42. expire holds milliseconds or -1, and data holds the
     * bytes from RecommendItemList.toByteArray().
     */
    private static final String DB_SQL_CREATE_TABLE_RECOMMEND = "create table if not exists " + DB_TABLE_NAME + "(" +
            DB_COLUMN_CIDINFO + " string primary key, " +
            DB_COLUMN_EXPIRE + " long, " + //时间需要记，通过时间判断是否过期
            DB_COlUMN_DATA + " blob" + //value应该是封包内容
            ")";
    private static final String DB_SQL_DROP_TABLE_RECOMMEND = "DROP TABLE IF EXISTS " + DB_TABLE_NAME;
}
