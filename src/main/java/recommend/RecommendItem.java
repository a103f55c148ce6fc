/*
 * One recommended item, serialized with the Tars protocol by numbered field tags so it can travel
 * inside a RecommendItemList and be stored as bytes in the cache database. readFrom marks tags 0–3
 * as required and tags 4–11 as optional. equals compares all twelve fields through TarsUtil, and
 * clone makes a shallow copy through Object.clone.
 */
package recommend;

import java.util.HashMap;
import java.util.Map;

import com.qq.tars.protocol.util.TarsDisplayer;
import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.TarsStructBase;
import com.qq.tars.protocol.util.TarsUtil;

/**
 * 推荐的结果包含多个item
 */
public final class RecommendItem extends TarsStructBase implements Cloneable {

    public int itemType = 0;
    public String itemId = "";

    /**
     * Stays null until readFrom fills it from tag 2.
     */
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
     * Tags 0–11 must match between readFrom and writeTo. RecommendItemList bytes that contain these items are
     * stored in the database, so changing a tag makes rows already written unreadable.
     */
    @Override
    public void readFrom(TarsInputStream _input) {
        itemType = _input.read(itemType, 0, true);
        itemId = _input.readString(1, true);
        // emptyMap is the sample that tells the decoder both keys and values are strings; its
        // single ("","") entry is what carries that type.
        itemContext = (Map<String, String >) _input.read(emptyMap, 2, true);
        rating = _input.read(rating, 3, true);
        // Optional tags: the current field value is passed as the value to use when the tag is
        // absent.
        dataDistributeRuleId = _input.read(dataDistributeRuleId, 4, false);
        algoModId = _input.read(algoModId, 5, false);
        sessionId = _input.read(sessionId, 6, false);
        categoryId = _input.read(categoryId, 7, false);
        itemEventReportContext = _input.readString(8, false);
        price = _input.read(price, 9, false);
        discountPrice = _input.read(discountPrice, 10, false);
        itemContentJson = _input.readString(11, false);
    }

    @Override
    public void writeTo(TarsOutputStream _output) {
        _output.write(itemType, 0);
        _output.write(itemId, 1);
        _output.write(itemContext, 2);
        _output.write(rating, 3);
        _output.write(dataDistributeRuleId, 4);
        _output.write(algoModId, 5);
        _output.write(sessionId, 6);
        _output.write(categoryId, 7);
        // Null strings at tags 8 and 11 are not written, so a reader finds those tags absent.
        if (this.itemEventReportContext != null) {
            _output.write(this.itemEventReportContext, 8);
        }
        _output.write(price, 9);
        _output.write(discountPrice, 10);

        if (this.itemContentJson != null) {
            _output.write(this.itemContentJson, 11);
        }
    }

    @Override
    public void display(StringBuilder _os, int level) {
        TarsDisplayer _ds = new TarsDisplayer(_os, level);
        _ds.display(itemType, "itemType");
        _ds.display(itemId, "itemId");
        _ds.display(itemContext, "itemContext");
        _ds.display(rating, "rating");
        _ds.display(dataDistributeRuleId, "dataDistributeRuleId");
        _ds.display(algoModId, "algoModId");
        _ds.display(sessionId, "sessionId");
        _ds.display(categoryId, "categoryId");
        _ds.display(itemEventReportContext, "itemEventReportContext");
        _ds.display(price, "price");
        _ds.display(discountPrice, "discountPrice");
        _ds.display(itemContentJson, "itemContentJson");
    }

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

    @Override
    public boolean equals(Object _o) {
        if (!(_o instanceof RecommendItem)) {
            return false;
        }
        RecommendItem _t = (RecommendItem) _o;
        // Every field, including the doubles and the context map, must match for two items to be
        // equal.
        return TarsUtil.equals(itemType, _t.itemType)
            && TarsUtil.equals(itemId, _t.itemId)
            && TarsUtil.equals(itemContext, _t.itemContext)
            && TarsUtil.equals(rating, _t.rating)
            && TarsUtil.equals(dataDistributeRuleId, _t.dataDistributeRuleId)
            && TarsUtil.equals(algoModId, _t.algoModId)
            && TarsUtil.equals(sessionId, _t.sessionId)
            && TarsUtil.equals(categoryId, _t.categoryId)
            && TarsUtil.equals(itemEventReportContext, _t.itemEventReportContext)
            && TarsUtil.equals(price, _t.price)
            && TarsUtil.equals(discountPrice, _t.discountPrice)
            && TarsUtil.equals(itemContentJson, _t.itemContentJson);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A shallow copy: the clone shares the same itemContext map.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    /**
     * This single static map is handed to every read of tag 2 in readFrom.
     */
    public static Map<String, String> emptyMap;
    static {
        // The entry exists only as a type sample for decoding; it is not item data.
        emptyMap = new HashMap<>();
        emptyMap.put("", "");
    }

}
