/*
 * Serializes one event report for the report service; ReportManager.createEventEntry builds each
 * one from an item and its report. writeTo always writes tags 0 to 3, 6 and 7, but drops
 * reqContext, itemEventContext, itemId and envFeatureContainer when they are null. readFrom reads
 * every tag as optional to match. The two static cache maps are seeded once with a placeholder
 * pair and handed to _is.read as templates for tags 4 and 9. display labels itemEventContext as
 * itemEventReportContext, so log output does not match the field name.
 */
package recommend;

import com.qq.tars.protocol.util.TarsDisplayer;
import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.TarsStructBase;
import com.qq.tars.protocol.util.TarsUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * @Desc 上报请求
 */
public final class ReportEventEntry extends TarsStructBase implements Cloneable {
    private static final boolean assertionsOff = true;
    public static Map<EnvFeatureKey, String> cache_envFeatureContainer = new HashMap();
    public static Map<String, String> cache_reqContext = new HashMap();

    /**
     * Tags are dataDistributeRuleId 0, eventType 1, eventCnt 2, retCode 3, reqContext 4,
     * itemEventContext 5, categoryId 6, itemType 7, itemId 8 and envFeatureContainer 9. readFrom and writeTo
     * must use the same numbers.
     */
    public int categoryId = 0;
    /**
     * createEventEntry fills this from FeatureConverter.convert(report.extras); null here means
     * tag 9 is left out of the stream.
     */
    public Map<EnvFeatureKey, String> envFeatureContainer = null;
    /**
     * createEventEntry casts the report's count to int, so a count outside the int range does not
     * survive unchanged.
     */
    public int eventCnt = 0;
    public int eventType = 0;
    /**
     * The only long field. createEventEntry never sets it, so entries built there send 0 at tag 0.
     */
    public long dataDistributeRuleId = 0;
    /**
     * createEventEntry overwrites this default with item.context; when that is null, writeTo omits
     * tag 5.
     */
    public String itemEventContext = "";
    public String itemId = "";
    public int itemType = 0;
    /**
     * createEventEntry assigns report.reqContext directly, so this entry and the report refer to
     * the same map object.
     */
    public Map<String, String> reqContext = null;
    /**
     * createEventEntry does not set it, so report entries built there carry 0.
     */
    public int retCode = 0;

    public ReportEventEntry() {
    }

    @Override
    public void display(StringBuilder sbTmp, int i) {
        TarsDisplayer _os = new TarsDisplayer(sbTmp, i);
        _os.display(this.dataDistributeRuleId, "dataDistributeRuleId");
        _os.display(this.eventType, "eventType");
        _os.display(this.eventCnt, "eventCnt");
        _os.display(this.retCode, "retCode");
        _os.display(this.reqContext, "reqContext");
        _os.display(this.itemEventContext, "itemEventReportContext");
        _os.display(this.categoryId, "categoryId");
        _os.display(this.itemType, "itemType");
        _os.display(this.itemId, "itemId");
        _os.display(this.envFeatureContainer, "envFeatureContainer");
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
        // All ten tags are read as optional, matching writeTo, which may leave out tags 4, 5, 8
        // and 9.
        this.dataDistributeRuleId = _is.read(this.dataDistributeRuleId, 0, false);
        this.eventType = _is.read(this.eventType, 1, false);
        this.eventCnt = _is.read(this.eventCnt, 2, false);
        this.retCode = _is.read(this.retCode, 3, false);
        this.reqContext = (Map) _is.read(cache_reqContext, 4, false);
        // itemEventContext and itemId come from _is.readString with no current value passed, unlike the
        // number fields.
        this.itemEventContext = _is.readString(5, false);
        this.categoryId = _is.read(this.categoryId, 6, false);
        this.itemType = _is.read(this.itemType, 7, false);
        this.itemId = _is.readString(8, false);
        this.envFeatureContainer = (Map) _is.read(cache_envFeatureContainer, 9, false);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        ReportEventEntry other = (ReportEventEntry) o;
        return TarsUtil.equals(this.dataDistributeRuleId, other.dataDistributeRuleId) && TarsUtil.equals(this.eventType, other.eventType) && TarsUtil.equals(this.eventCnt, other.eventCnt) && TarsUtil.equals(this.retCode, other.retCode) && TarsUtil.equals(this.reqContext, other.reqContext) && TarsUtil.equals(this.itemEventContext, other.itemEventContext) && TarsUtil.equals(this.categoryId, other.categoryId) && TarsUtil.equals(this.itemType, other.itemType) && TarsUtil.equals(this.itemId, other.itemId) && TarsUtil.equals(this.envFeatureContainer, other.envFeatureContainer);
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
        // The number fields are written unconditionally, even when zero; the null checks below
        // guard only the reference fields.
        _os.write(this.dataDistributeRuleId, 0);
        _os.write(this.eventType, 1);
        _os.write(this.eventCnt, 2);
        _os.write(this.retCode, 3);
        if (this.reqContext != null) {
            _os.write(this.reqContext, 4);
        }
        if (this.itemEventContext != null) {
            _os.write(this.itemEventContext, 5);
        }
        _os.write(this.categoryId, 6);
        _os.write(this.itemType, 7);
        if (this.itemId != null) {
            _os.write(this.itemId, 8);
        }
        if (this.envFeatureContainer != null) {
            _os.write(this.envFeatureContainer, 9);
        }
    }

    static {
        // One placeholder pair per cache map, set once at class load and passed to _is.read in readFrom.
        cache_reqContext.put("", "");
        cache_envFeatureContainer.put(new EnvFeatureKey(), "");
    }
}
