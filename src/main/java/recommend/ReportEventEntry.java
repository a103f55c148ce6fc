package recommend;

import f.p.b.b.b_2;
import f.p.b.b.d_2;
import f.p.b.b.e_2;
import f.p.b.b.f_2;
import f.p.b.b.g_2;

import java.util.HashMap;
import java.util.Map;

/**
 * @Desc 上报请求
 */
public final class ReportEventEntry extends f_2 implements Cloneable {
    private static final boolean assertionsOff = true;
    public static Map<EnvFeatureKey, String> cache_envFeatureContainer = new HashMap();
    public static Map<String, String> cache_reqContext = new HashMap();

    /**
     * Tags are dataDistributeRuleId 0, eventType 1, eventCnt 2, retCode 3, reqContext 4,
     * itemEventContext 5, categoryId 6, itemType 7, itemId 8 and envFeatureContainer 9. d and m
     * must use the same numbers.
     */
    public int categoryId = 0;
    public Map<EnvFeatureKey, String> envFeatureContainer = null;
    public int eventCnt = 0;
    public int eventType = 0;
    /**
     * createEventEntry never sets dataDistributeRuleId or retCode, so both go out as 0.
     */
    public long dataDistributeRuleId = 0;
    public String itemEventContext = "";
    public String itemId = "";
    public int itemType = 0;
    public Map<String, String> reqContext = null;
    public int retCode = 0;

    public ReportEventEntry() {
    }

    @Override
    public void a(StringBuilder sbTmp, int i) {
        // In this text form, itemEventContext is labelled itemEventReportContext.
        b_2 _os = new b_2(sbTmp, i);
        _os.f(this.dataDistributeRuleId, "dataDistributeRuleId");
        _os.e(this.eventType, "eventType");
        _os.e(this.eventCnt, "eventCnt");
        _os.e(this.retCode, "retCode");
        _os.k(this.reqContext, "reqContext");
        _os.i(this.itemEventContext, "itemEventReportContext");
        _os.e(this.categoryId, "categoryId");
        _os.e(this.itemType, "itemType");
        _os.i(this.itemId, "itemId");
        _os.k(this.envFeatureContainer, "envFeatureContainer");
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
        this.dataDistributeRuleId = _is.f(this.dataDistributeRuleId, 0, false);
        this.eventType = _is.e(this.eventType, 1, false);
        this.eventCnt = _is.e(this.eventCnt, 2, false);
        this.retCode = _is.e(this.retCode, 3, false);
        this.reqContext = (Map) _is.h(cache_reqContext, 4, false);
        // itemEventContext and itemId come from _is.y with no current value passed, unlike the
        // number fields.
        this.itemEventContext = _is.y(5, false);
        this.categoryId = _is.e(this.categoryId, 6, false);
        this.itemType = _is.e(this.itemType, 7, false);
        this.itemId = _is.y(8, false);
        this.envFeatureContainer = (Map) _is.h(cache_envFeatureContainer, 9, false);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        ReportEventEntry rcmdreporteventreqentry = (ReportEventEntry) o;
        return g_2.e(this.dataDistributeRuleId, rcmdreporteventreqentry.dataDistributeRuleId) && g_2.d(this.eventType, rcmdreporteventreqentry.eventType) && g_2.d(this.eventCnt, rcmdreporteventreqentry.eventCnt) && g_2.d(this.retCode, rcmdreporteventreqentry.retCode) && g_2.f(this.reqContext, rcmdreporteventreqentry.reqContext) && g_2.f(this.itemEventContext, rcmdreporteventreqentry.itemEventContext) && g_2.d(this.categoryId, rcmdreporteventreqentry.categoryId) && g_2.d(this.itemType, rcmdreporteventreqentry.itemType) && g_2.f(this.itemId, rcmdreporteventreqentry.itemId) && g_2.f(this.envFeatureContainer, rcmdreporteventreqentry.envFeatureContainer);
    }

    @Override
    public int hashCode() {
        // Every instance hashes to 0, and each call prints a stack trace.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public void m(e_2 _os) {
        // Number fields are always written. The two maps and two strings are written only when
        // non-null, so a null itemId leaves tag 8 out.
        _os.i(this.dataDistributeRuleId, 0);
        _os.h(this.eventType, 1);
        _os.h(this.eventCnt, 2);
        _os.h(this.retCode, 3);
        Map<String, String> map = this.reqContext;
        if (map != null) {
            _os.n(map, 4);
        }
        String str = this.itemEventContext;
        if (str != null) {
            _os.l(str, 5);
        }
        _os.h(this.categoryId, 6);
        _os.h(this.itemType, 7);
        String str2 = this.itemId;
        if (str2 != null) {
            _os.l(str2, 8);
        }
        Map<EnvFeatureKey, String> map2 = this.envFeatureContainer;
        if (map2 != null) {
            _os.n(map2, 9);
        }
    }

    static {
        // One placeholder pair per cache map, set once at class load and passed to _is.h in d.
        cache_reqContext.put("", "");
        cache_envFeatureContainer.put(new EnvFeatureKey(), "");
    }
}
