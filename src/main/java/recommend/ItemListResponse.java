package recommend;

import f.p.b.b.b_2;
import f.p.b.b.d_2;
import f.p.b.b.e_2;
import f.p.b.b.f_2;
import f.p.b.b.g_2;

import java.util.ArrayList;

/**
 * @Desc 推荐列表响应
 */
public final class ItemListResponse extends f_2 implements Cloneable {
    private static final boolean assertionsOff = true;
    public static ArrayList<RecommendItemList> cache_itemList = new ArrayList<>();

    public ArrayList<RecommendItemList> itemList = null;
    public int retCode = 0;

    public ItemListResponse() {
    }

    @Override
    public void a(StringBuilder sbTmp, int i) {
        b_2 _os = new b_2(sbTmp, i);
        _os.e(this.retCode, "retCode");
        _os.j(this.itemList, "vecItemList");
    }


    @Override
    public f_2 b() {
        return newInstance();
    }

    @Override
    public Object clone() {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            if (assertionsOff) {
                return null;
            }
            throw new AssertionError();
        }
    }

    @Override
    public void d(d_2 _is) {
        // Both fields are read with true as the last argument, whereas the report types here pass
        // false.
        this.retCode = _is.e(this.retCode, 0, true);
        this.itemList = (ArrayList) _is.h(cache_itemList, 1, true);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        ItemListResponse rcmdrecommenditemlistresp = (ItemListResponse) o;
        return g_2.d(this.retCode, rcmdrecommenditemlistresp.retCode) && g_2.f(this.itemList, rcmdrecommenditemlistresp.itemList);
    }

    @Override
    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public void m(e_2 _os) {
        _os.h(this.retCode, 0);
        // itemList is written even when null; the other types here skip null fields.
        _os.m(this.itemList, 1);
    }

    public ItemListResponse newInstance() {
        return new ItemListResponse();
    }

    static {
        // Seeds cache_itemList with one default RecommendItemList once at class load.
        cache_itemList.add(new RecommendItemList());
    }
}
