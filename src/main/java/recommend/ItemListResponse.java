/*
 * Holds the recommendation list reply: a return code at tag 0 and a list of RecommendItemList at
 * tag 1, written by writeTo and read back by readFrom. readFrom reads both tags with the required
 * flag set. For the list it passes the static cache_itemList to the stream as the template; the
 * static block seeds that list with one RecommendItemList when the class loads. display prints the
 * same two fields for logging, with the list labelled vecItemList rather than by its field name.
 */
package recommend;

import com.qq.tars.protocol.util.TarsDisplayer;
import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.TarsStructBase;
import com.qq.tars.protocol.util.TarsUtil;

import java.util.ArrayList;

/**
 * @Desc 推荐列表响应
 */
public final class ItemListResponse extends TarsStructBase implements Cloneable {
    private static final boolean assertionsOff = true;
    /**
     * Shared by every instance. It is filled only by the static block and read only in readFrom,
     * so replacing or emptying it changes what readFrom passes to _is.read.
     */
    public static ArrayList<RecommendItemList> cache_itemList = new ArrayList<>();

    public ArrayList<RecommendItemList> itemList = null;
    public int retCode = 0;

    public ItemListResponse() {
    }

    @Override
    public void display(StringBuilder sbTmp, int i) {
        TarsDisplayer _os = new TarsDisplayer(sbTmp, i);
        _os.display(this.retCode, "retCode");
        _os.display(this.itemList, "vecItemList");
    }


    @Override
    public TarsStructBase newInit() {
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
    public void readFrom(TarsInputStream _is) {
        this.retCode = _is.read(this.retCode, 0, true);
        this.itemList = (ArrayList) _is.read(cache_itemList, 1, true);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        ItemListResponse other = (ItemListResponse) o;
        return TarsUtil.equals(this.retCode, other.retCode) && TarsUtil.equals(this.itemList, other.itemList);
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
    public void writeTo(TarsOutputStream _os) {
        _os.write(this.retCode, 0);
        _os.write(this.itemList, 1);
    }

    public ItemListResponse newInstance() {
        return new ItemListResponse();
    }

    static {
        cache_itemList.add(new RecommendItemList());
    }
}
