package recommend;

import framework.service.db.DbConfig;

public abstract class RecommendDbConfig implements DbConfig {

    /**
     * 指定是否加密
     *
     * @return 是否加密
     */
    @Override
    public DbConfig.EncryptMode getEncryptMode() {
        // default
        return DbConfig.EncryptMode.DB_ENCRYPT_DEFAULT;
    }

    /**
     *
     * DB 名
     * @return DB name
     */
    @Override
    public String getDbName() {
        // Database name for the recommendation cache.
        return "ep_recommend";
    }

    /**
     *
     * db 版本
     *
     * @return db version
     */
    @Override
    public int getDbVersion() {
        // Schema version. RecommendDbSchema's onUpgrade and onDowngrade drop and rebuild the table instead of
        // migrating it.
        return 1;
    }
}
