/*
 * Two-level cache of RecommendItemList values: an in-memory LruCacheMap in front of the
 * ep_recommend_info table, with both layers keyed by a string built from a cid and an optional
 * context. Writes go to memory and then replace the database row. Reads try memory first; if any
 * key is missing, one database query for the whole batch replaces the memory result and refills
 * memory. init must run first, because every database method returns early while dbHelper is null.
 * Expired lists are filtered on read and purged from both layers by removeExpiredItems.
 */
package recommend;

import android.content.ContentValues;
import android.database.Cursor;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.VisibleForTesting;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.qq.tars.protocol.tars.TarsInputStream;
import framework.service.db.Database;
import framework.service.db.DbConfig;
import framework.service.db.DbService;
import framework.service.ServiceLocator;

public class RecommendItemCache {
    /**
     * Memory layer, using the same key strings as the _cidInfo column.
     */
    public final LruCacheMap<String, RecommendItemList> itemListCache
            = new LruCacheMap<>();

    /**
     * Null before init or when no DbService is found. Database writes and deletes are then
     * skipped, and queries return null.
     */
    public Database dbHelper;

    //使用通过extra对cid进行区分
    public final String buildExtraKey(Map<String,String> context){
        // Returns null for a missing or empty context, so buildCacheKey falls back to the plain
        // cid.
        if (context == null || context.isEmpty()){
            return null;
        }
        //排序统一
        List<Map.Entry<String, String>> list = new ArrayList<Map.Entry<String, String>>(context.entrySet());
        // Sorting by key makes the same context give the same string whatever order the map uses.
        // Example: {b=2, a=1} becomes "_a-1_b-2".
        Collections.sort(list, new Comparator<Map.Entry<String, String>>() {
            public int compare(Map.Entry<String, String> o1, Map.Entry<String, String> o2) {
                //按key升序排序
               return o1.getKey().compareTo(o2.getKey());
            }
        });


        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry<String, String> stringStringEntry : list) {
            stringBuilder.append("_");
            stringBuilder.append(stringStringEntry.getKey());
            stringBuilder.append("-");
            stringBuilder.append(stringStringEntry.getValue());
        }
        return stringBuilder.toString();
    }

    /**
     * Keys by cid alone and ignores each list's context. This matches buildCacheKey only for
     * requests without a context.
     */
    public synchronized void saveItemLists(ArrayList<RecommendItemList> itemLists){
        for (RecommendItemList itemList : itemLists) {
            String key = idToString(itemList.cid);
            putItemList(key, itemList);
        }
    }

    /**
     * The result is positional, one entry per request, with null for a miss. If the lookup yields
     * null, a list of nulls of the same length is returned.
     */
    public synchronized ArrayList<RecommendItemList> getItemLists(ArrayList<ReportContextReq> reportContexts){
        List<String> cacheKeys = new ArrayList<>();
        for (ReportContextReq reportContext : reportContexts) {
            String cacheKey = buildCacheKey(reportContext);
            cacheKeys.add(cacheKey);
        }
        ArrayList<RecommendItemList> queryResult = queryItemLists(cacheKeys);
        if (queryResult == null){
            queryResult = new ArrayList<>();
            for (ReportContextReq reportContext : reportContexts) {
                queryResult.add(null);
            }
        }
        return queryResult;
    }

    /**
     * Expired lists are dropped without touching either layer; a list whose expire is still 0
     * counts as expired.
     */
    @VisibleForTesting
    public void putItemList(String cacheKey,RecommendItemList itemList){
        if (isExpired(itemList)){
            return;
        }
        itemListCache.put(cacheKey, itemList);
        //插入数据库
        this.writeToDb(cacheKey, itemList);
    }

    /**
     * Requests and lists pair by index. A size mismatch drops the whole batch.
     */
    public synchronized void putItemLists(ArrayList<ReportContextReq> keys,ArrayList<RecommendItemList> itemListArray){
        if (itemListArray.size() != keys.size()) {
            return;
        }

        for (int i = 0; i < keys.size(); i++) {
            ReportContextReq request = keys.get(i);
            RecommendItemList itemList = itemListArray.get(i);

            String key = buildCacheKey(request);
            putItemList(key,itemList);
        }
    }

    /**
     * The row is deleted before the insert because _cidInfo is the primary key, so the pair acts
     * as a replace. Returns the insert result, or -1 without a database.
     */
    @VisibleForTesting
    public long writeToDb(String cidInfo, RecommendItemList recommendItemList){
        if(dbHelper ==null){
            return -1;
        }
        byte[] data = recommendItemList.toByteArray();
        ContentValues values = new ContentValues();
        values.put(RecommendDbSchema.DB_COLUMN_CIDINFO, cidInfo);
        values.put(RecommendDbSchema.DB_COLUMN_EXPIRE, recommendItemList.expire);
        values.put(RecommendDbSchema.DB_COlUMN_DATA,data);
        deleteFromDb(cidInfo);
        return (dbHelper.insert(RecommendDbSchema.DB_TABLE_NAME,values));
    }

    /**
     * With a context, the key is cid, an underscore and the 32-character MD5 hex of the sorted
     * context string. The raw context string is used only if hashing returns null.
     */
    @VisibleForTesting
    public String buildCacheKey(ReportContextReq request){
        String extraKey = buildExtraKey(request.context);
        if (extraKey == null) {
            return idToString(request.cid);
        } else {
            String key = md5Hex(extraKey);
            if (key == null) {
                key = extraKey;
            }
            return request.cid + "_" + key;
        }
    }

    /**
     * The memory scan stops at the first missing key. Expired hits become null and are removed
     * from both layers. Example: keys [k1, k2] with only k1 in memory send both keys to the
     * database, and k1's memory result is discarded.
     */
    @VisibleForTesting
    public ArrayList<RecommendItemList> queryItemLists(List<String> keys){
        ArrayList<RecommendItemList> result = new ArrayList<>();
        boolean cacheMiss = false;
        for (String key : keys) {
            RecommendItemList ret = itemListCache.get(key);
            if (ret == null) {
                cacheMiss = true;
                break;
            }
            if (isExpired(ret)) {
                ret = null;
                this.removeItemList(key);
            }
            result.add(ret);
        }
        if (!cacheMiss) {
            return result;
        }
        result = queryFromDb(keys);
        // Memory is refilled only when the database returned one entry per key, and null entries
        // are skipped.
        if (result != null && keys.size() == result.size()) {
            for(int i = 0, size = keys.size(); i < size; i++) {
                if (result.get(i) != null) {
                    itemListCache.put(keys.get(i), result.get(i));
                }
            }
        }
        return result;
    }

    public final boolean isExpired(RecommendItemList item) {
        return isExpiredTime(item.expire);
    }

    public final void removeItemList(String cidInfo){
        itemListCache.remove(cidInfo);
        this.deleteFromDb(cidInfo);
    }

    public final int deleteFromDb(String cidInfo) {
        if(dbHelper ==null){
            return -1;
        }
        // Matches the row whose key equals cidInfo exactly.
        String where = RecommendDbSchema.DB_COLUMN_CIDINFO + "='" + cidInfo + "'";
        return dbHelper.delete(RecommendDbSchema.DB_TABLE_NAME, where, null);
    }

    /**
     * 对字符串md5加密
     */
    public final String md5Hex(String value) {
        // Returns null for null or empty input; otherwise gives 32 lowercase hex characters.
        if (TextUtils.isEmpty(value)) {
            return null;
        }
        MessageDigest messageDigest = null;
        try {
            messageDigest = MessageDigest.getInstance("MD5");
            byte[] array = messageDigest.digest(value.getBytes("UTF-8"));
            StringBuffer sb = new StringBuffer();
            for (byte item : array) {
                // The & 0xFF mask turns a signed byte into the range 0–255, so -1 prints as "ff".
                // The padding turns 0x0A into "0a".
                String hexS = Integer.toHexString(item & 0xFF);
                if (hexS.length() == 1) {
                    sb.append("0" + hexS);
                } else {
                    sb.append(hexS);
                }
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return null;
    }

    public final ArrayList<RecommendItemList> queryFromDb(List<String> keys){
        if(dbHelper == null){
            return null;
        }
        String cacheKeyClause = buildWhereClause(keys);
        if (cacheKeyClause == null) {
            return null;
        }
        // Example with keys ["7", "8"]: "(_cidInfo='7' OR _cidInfo='8') AND (expire > now or
        // expire = -1)".
        String sql = cacheKeyClause + " AND "+buildNotExpiredClause();
        Log.i("RecommendInfoCacheTest", "sql=" + sql);
        Cursor cursor = dbHelper.query(RecommendDbSchema.DB_TABLE_NAME, null, sql, null, null);
        Map<String,RecommendItemList> cacheItems = new HashMap<>();
        if (cursor == null) {
            return null;
        }
        // Rows with null data are skipped. A key with no row comes back as null in its position,
        // and a repeated key receives the same list each time.
        while (cursor.moveToNext()) {
            String cidInfo = cursor.getString(cursor.getColumnIndex(RecommendDbSchema.DB_COLUMN_CIDINFO));
            byte[] data = cursor.getBlob(cursor.getColumnIndex(RecommendDbSchema.DB_COlUMN_DATA));
            if (data == null) {
                continue;
            }
            TarsInputStream dataInput = new TarsInputStream(data);
            RecommendItemList itemList = new RecommendItemList();
            itemList.readFrom(dataInput);
            cacheItems.put(cidInfo, itemList);
        }
        cursor.close();
        ArrayList<RecommendItemList> result = new ArrayList<>();
        for (String key : keys) {
            result.add(cacheItems.get(key));
        }
        return result;
    }

    public final String idToString(int id){
        return String.valueOf(id);
    }


    /**
     * Returns null for a null or empty list, so queryFromDb returns null too.
     */
    public final String buildWhereClause(List<String> selectionArgs){
        if (selectionArgs == null || selectionArgs.isEmpty()) {
            return null;
        }
        StringBuilder whereClause = new StringBuilder();
        for (int i = 0, size = selectionArgs.size(); i < size; i++) {
            if (i != 0) {
                whereClause.append(" OR ");
            }
            whereClause.append(RecommendDbSchema.DB_COLUMN_CIDINFO)
                    .append("=")
                    .append("'")
                    .append(selectionArgs.get(i))
                    .append("'")
            ;
        }

        whereClause.insert(0, "(");
        whereClause.append(")");

        String sql = whereClause.toString();
        return sql;
    }

    /**
     * The iterator's remove is used so entries can be dropped during the loop; the database purge
     * then follows.
     */
    public synchronized void removeExpiredItems(){
        Iterator<Map.Entry<String, RecommendItemList>> it = itemListCache.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, RecommendItemList> next = it.next();
            RecommendItemList itemList = next.getValue();
            if (isExpired(itemList)) {
                it.remove();
            }
        }

        deleteExpiredRows();
    }

    /**
     * RecommendDbSchema is registered before the database is opened, so its onCreate can build the
     * table.
     */
    public final synchronized void initDb(){
        DbService dbManager = ServiceLocator.get(DbService.class);
        if (dbManager != null) {
            dbManager.register(new ArrayList<Pair<DbConfig,Integer>>() {{
                add(new Pair<DbConfig, Integer>( new RecommendDbSchema(), 1));
            }});
            dbHelper = dbManager.open("EncryptDefaultDBProvider");
        } else {
            dbHelper = null;
        }
    }

    /**
     * -1 never expires. Otherwise a list expires once the current time reaches expire. Example:
     * expire 1000 counts as expired at time 1000.
     */
    public final boolean isExpiredTime(long expire){
        return expire!=-1 && System.currentTimeMillis()>=expire;
    }

    public final void deleteExpiredRows(){
        if(dbHelper ==null){
            return;
        }
        // Deletes only rows with expire < now. A row with expire equal to now is already hidden by
        // buildNotExpiredClause but stays until a later purge.
        String where =  RecommendDbSchema.DB_COLUMN_EXPIRE + " != -1" + " AND " + RecommendDbSchema.DB_COLUMN_EXPIRE +"<"+System.currentTimeMillis();
        dbHelper.delete(RecommendDbSchema.DB_TABLE_NAME, where, null);
    }

    public final String buildNotExpiredClause(){
        return "(" + RecommendDbSchema.DB_COLUMN_EXPIRE + " > " + System.currentTimeMillis()+" or "+RecommendDbSchema.DB_COLUMN_EXPIRE+" = -1"+")";
    }

    public synchronized void init() {
        initDb();
    }


}
