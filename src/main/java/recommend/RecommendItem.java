package recommend;

import java.util.HashMap;
import java.util.Map;

import f.p.b.b.b_2;
import f.p.b.b.d_2;
import f.p.b.b.e_2;
import f.p.b.b.f_2;
import f.p.b.b.g_2;

/**
 * 推荐的结果包含多个item
 */
public final class RecommendItem extends f_2 implements Cloneable {

    public int itemType = 0;
    public String itemId = "";

    public Map<String, String> itemContext = null;
    public double rating = 0.0;
    public long dataDistributeRuleId = 0;

    public int algoModId = 0;
    public int sessionId = 0;
    // item所属类别
    public int categoryId = 0;
    public String itemEventReportContext = "";

    // item的价格
    public double price = 0.0;
    // item的折扣价格
    public double discountPrice = 0.0;
    // item的内容
    public String itemContentJson = "";

    /**
     * Tags 0–11 must match between d and m. RecommendItemList bytes that contain these items are
     * stored in the database, so changing a tag makes rows already written unreadable.
     */
    @Override
    public void d(d_2 _input) {
        itemType = _input.e(itemType, 0, true);
        itemId = _input.y(1, true);
        itemContext = (Map<String, String >) _input.h(emptyMap, 2, true);
        rating = _input.c(rating, 3, true);
        dataDistributeRuleId = _input.f(dataDistributeRuleId, 4, false);
        algoModId = _input.e(algoModId, 5, false);
        sessionId = _input.e(sessionId, 6, false);
        categoryId = _input.e(categoryId, 7, false);
        itemEventReportContext = _input.y(8, false);
        price = _input.c(price, 9, false);
        discountPrice = _input.c(discountPrice, 10, false);
        itemContentJson = _input.y(11, false);
    }

    @Override
    public void m(e_2 _output) {
        _output.h(itemType, 0);
        _output.l(itemId, 1);
        _output.n(itemContext, 2);
        _output.f(rating, 3);
        _output.i(dataDistributeRuleId, 4);
        _output.h(algoModId, 5);
        _output.h(sessionId, 6);
        _output.h(categoryId, 7);
        // Tags 8 and 11 are left out when null, while itemId at tag 1 is always written.
        if (this.itemEventReportContext != null) {
            _output.l(this.itemEventReportContext, 8);
        }
        _output.f(price, 9);
        _output.f(discountPrice, 10);

        if (this.itemContentJson != null) {
            _output.l(this.itemContentJson, 11);
        }
    }

    /**
     * Writes every field, labelled with its name, into _os.
     */
    @Override
    public void a(StringBuilder _os, int level) {
        b_2 _ds = new b_2(_os, level);
        _ds.e(itemType, "itemType");
        _ds.i(itemId, "itemId");
        _ds.k(itemContext, "itemContext");
        _ds.c(rating, "rating");
        _ds.f(dataDistributeRuleId, "dataDistributeRuleId");
        _ds.e(algoModId, "algoModId");
        _ds.e(sessionId, "sessionId");
        _ds.e(categoryId, "categoryId");
        _ds.i(itemEventReportContext, "itemEventReportContext");
        _ds.c(price, "price");
        _ds.c(discountPrice, "discountPrice");
        _ds.i(itemContentJson, "itemContentJson");
    }

    /**
     * Always returns 0, and prints a stack trace on every call.
     */
    @Override
    public int hashCode() {
        int _ret = 0;
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return _ret;
    }

    /**
     * Compares all twelve fields, in tag order.
     */
    @Override
    public boolean equals(Object _o) {
        if (!(_o instanceof RecommendItem)) {
            return false;
        }
        RecommendItem _t = (RecommendItem) _o;
        return g_2.d(itemType, _t.itemType)
            && g_2.f(itemId, _t.itemId)
            && g_2.f(itemContext, _t.itemContext)
            && g_2.c(rating, _t.rating)
            && g_2.e(dataDistributeRuleId, _t.dataDistributeRuleId)
            && g_2.d(algoModId, _t.algoModId)
            && g_2.d(sessionId, _t.sessionId)
            && g_2.d(categoryId, _t.categoryId)
            && g_2.f(itemEventReportContext, _t.itemEventReportContext)
            && g_2.c(price, _t.price)
            && g_2.c(discountPrice, _t.discountPrice)
            && g_2.f(itemContentJson, _t.itemContentJson);
    }

    /**
     * Object.clone is shallow, so the copy shares the same itemContext map.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * This single static map is handed to every read of tag 2 in d.
     */
    public static Map<String, String> emptyMap;
    static {
        emptyMap = new HashMap<>();
        emptyMap.put("", "");
    }

}
