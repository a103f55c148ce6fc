package recommend;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import f.p.b.b.b_2;
import f.p.b.b.d_2;
import f.p.b.b.e_2;
import f.p.b.b.f_2;
import f.p.b.b.g_2;

public final class RecommendItemList extends f_2 implements Cloneable {

    public String itemListId = "";
    public ArrayList<RecommendItem> vecItem = null;
    public Map<String, String> context = null;
    public int cid = 0;
    /**
     * An absolute time in milliseconds, compared with System.currentTimeMillis(). -1 never
     * expires, and 0 counts as already expired.
     */
    public long expire = 0;

    /**
     * Tags 0–4 must match between d and m, because these bytes are stored as the data column.
     */
    @Override
    public void d(d_2 _input) {
        itemListId = _input.y(0, true);
        // The shared static defaults are handed to the reader for tags 1 and 2, not the current
        // field values.
        vecItem = (ArrayList<RecommendItem>) _input.h(defaultItems, 1, true);
        context = (Map<String, String>) _input.h(defaultContext, 2, false);
        cid = _input.e(cid, 3, false);
        expire = _input.f(expire, 4, false);
    }

    @Override
    public void m(e_2 _output) {
        _output.l(itemListId, 0);
        _output.m(vecItem, 1);
        // context is written only when non-null. Every other tag is always written.
        if (this.context != null) {
            _output.n(context, 2);
        }
        _output.h(cid, 3);
        _output.i(expire, 4);
    }

    @Override
    public void a(StringBuilder _os, int level) {
        b_2 _ds = new b_2(_os, level);
        _ds.i(itemListId, "itemListId");
        _ds.j(vecItem, "vecItem");
        _ds.k(context, "context");
        _ds.e(cid, "cid");
        _ds.f(expire, "expire");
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

    @Override
    public boolean equals(Object _o) {
        if (!(_o instanceof RecommendItemList)) {
            return false;
        }
        RecommendItemList _t = (RecommendItemList) _o;
        return g_2.f(itemListId, _t.itemListId)
            && g_2.f(vecItem, _t.vecItem)
            && g_2.f(context, _t.context)
            && g_2.d(cid, _t.cid)
            && g_2.e(expire, _t.expire);
    }

    /**
     * Shallow copy: vecItem and context are shared with the original.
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

    public static Map<String, String> defaultContext;
    public static ArrayList<RecommendItem> defaultItems;
    static {
        defaultItems = new ArrayList<>();
        RecommendItem item = new RecommendItem();
        defaultItems.add(item);
        defaultContext = new HashMap<>();
        defaultContext.put("", "");
    }

}
