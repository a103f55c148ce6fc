package recommend;

import f.p.b.b.b_2;
import f.p.b.b.d_2;
import f.p.b.b.e_2;
import f.p.b.b.f_2;
import f.p.b.b.g_2;

import java.util.HashMap;
import java.util.Map;

/**
 * Carries cid at tag 0, context at tag 1 and envFeatureContainer at tag 2. d and m must keep these
 * numbers in step.
 */
public final class ReportContextReq extends f_2 implements Cloneable {
    private static final boolean assertionsOff = true;
    public static Map<String, String> cache_context = new HashMap();
    public static Map<EnvFeatureKey, String> cache_envFeatureContainer = new HashMap();

    public int cid = 0;
    public Map<String, String> context = null;
    public Map<EnvFeatureKey, String> envFeatureContainer = null;

    @Override
    public void a(StringBuilder sbTmp, int i) {
        b_2 _os = new b_2(sbTmp, i);
        _os.e(this.cid, "cid");
        _os.k(this.context, "context");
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
        // cid is the only field read with true as the last argument; the two maps pass false.
        this.cid = _is.e(this.cid, 0, true);
        this.context = (Map) _is.h(cache_context, 1, false);
        this.envFeatureContainer = (Map) _is.h(cache_envFeatureContainer, 2, false);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        ReportContextReq rcmdreportcontextreq = (ReportContextReq) o;
        return g_2.d(this.cid, rcmdreportcontextreq.cid) && g_2.f(this.context, rcmdreportcontextreq.context) && g_2.f(this.envFeatureContainer, rcmdreportcontextreq.envFeatureContainer);
    }

    @Override
    public int hashCode() {
        // As in the other types here, the hash is always 0 and every call prints a stack trace.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public void m(e_2 _os) {
        // cid is always written; the two maps only when non-null.
        _os.h(this.cid, 0);
        Map<String, String> map = this.context;
        if (map != null) {
            _os.n(map, 1);
        }
        Map<EnvFeatureKey, String> map2 = this.envFeatureContainer;
        if (map2 != null) {
            _os.n(map2, 2);
        }
    }

    static {
        // One placeholder pair per cache map, set once when the class loads. d passes these maps
        // to _is.h.
        cache_context.put("", "");
        cache_envFeatureContainer.put(new EnvFeatureKey(), "");
    }
}
