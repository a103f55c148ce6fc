package recommend;

import f.s.a.c.a.b.j.a_2;

public abstract class RecommendDbConfig implements a_2 {

    /**
     * 指定是否加密
     *
     * @return 是否加密
     */
    @Override
    public a_2.a_3 e() {
        // default
        return a_2.a_3.DB_ENCRYPT_DEFAULT;
    }

    /**
     *
     * DB 名
     * @return DB name
     */
    @Override
    public String a() {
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
    public int b() {
        // Schema version. RecommendDbSchema's c and f drop and rebuild the table instead of
        // migrating it.
        return 1;
    }
}
