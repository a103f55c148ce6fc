/*
 * A batch of recommended items for one cid, with a context map and an expiry time. Its Tars bytes
 * are what RecommendItemCache writes to and reads from the data column. The cache reads expire as
 * milliseconds, with -1 meaning the list never expires.
 */
package recommend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import com.qq.tars.protocol.util.TarsDisplayer;
import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.TarsStructBase;
import com.qq.tars.protocol.util.TarsUtil;

public final class RecommendItemList extends TarsStructBase implements Cloneable {

    public String itemListId = "";
    public ArrayList<RecommendItem> vecItem = null;
    public Map<String, String> context = null;
    public int cid = 0;
    /**
     * The cache treats the default 0 as already expired, so a list must set expire before it can
     * be cached.
     */
    public long expire = 0;

    /**
     * Tags 0–4 must match between readFrom and writeTo, because these bytes are stored as the data column.
     */
    @Override
    public void readFrom(TarsInputStream _input) {
        itemListId = _input.readString(0, true);
        // defaultItems and defaultContext are type samples for decoding. For the optional tags
        // 2–4, an absent tag keeps the current field value.
        vecItem = (ArrayList<RecommendItem>) _input.read(defaultItems, 1, true);
        context = (Map<String, String>) _input.read(defaultContext, 2, false);
        cid = _input.read(cid, 3, false);
        expire = _input.read(expire, 4, false);
    }

    @Override
    public void writeTo(TarsOutputStream _output) {
        _output.write(itemListId, 0);
        _output.write(vecItem, 1);
        // A null context is not written, so tag 2 is absent on reading and the context stays null.
        if (this.context != null) {
            _output.write(context, 2);
        }
        _output.write(cid, 3);
        _output.write(expire, 4);
    }

    @Override
    public void display(StringBuilder _os, int level) {
        TarsDisplayer _ds = new TarsDisplayer(_os, level);
        _ds.display(itemListId, "itemListId");
        _ds.display(vecItem, "vecItem");
        _ds.display(context, "context");
        _ds.display(cid, "cid");
        _ds.display(expire, "expire");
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
        if (!(_o instanceof RecommendItemList)) {
            return false;
        }
        RecommendItemList _t = (RecommendItemList) _o;
        return TarsUtil.equals(itemListId, _t.itemListId)
            && TarsUtil.equals(vecItem, _t.vecItem)
            && TarsUtil.equals(context, _t.context)
            && TarsUtil.equals(cid, _t.cid)
            && TarsUtil.equals(expire, _t.expire);
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A shallow copy: vecItem and context are shared with the clone.
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
            assert false;
        }
        return o;
    }

    public static Map<String, String> defaultContext;
    public static ArrayList<RecommendItem> defaultItems;
    static {
        // One blank RecommendItem tells the decoder the element type of tag 1. The ("","") entry
        // marks tag 2 as a string-to-string map.
        defaultItems = new ArrayList<>();
        RecommendItem item = new RecommendItem();
        defaultItems.add(item);
        defaultContext = new HashMap<>();
        defaultContext.put("", "");
    }

}
