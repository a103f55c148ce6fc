/*
 * Serializes a report context request: an int cid that readFrom reads as required, plus two
 * optional maps, one keyed by string and one by EnvFeatureKey. writeTo leaves out either map when
 * it is null, which is why readFrom reads tags 1 and 2 as optional. equals compares all three
 * fields through TarsUtil.equals, and display prints them under their field names.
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
 * Carries cid at tag 0, context at tag 1 and envFeatureContainer at tag 2. readFrom and writeTo must keep these
 * numbers in step.
 */
public final class ReportContextReq extends TarsStructBase implements Cloneable {
    private static final boolean assertionsOff = true;
    /**
     * Static and shared across instances. readFrom hands it to _is.read for tag 1, and the static
     * block puts one empty-string pair in it.
     */
    public static Map<String, String> cache_context = new HashMap();
    public static Map<EnvFeatureKey, String> cache_envFeatureContainer = new HashMap();

    public int cid = 0;
    /**
     * Null means absent: writeTo skips tag 1 entirely rather than writing an empty map.
     */
    public Map<String, String> context = null;
    public Map<EnvFeatureKey, String> envFeatureContainer = null;

    @Override
    public void display(StringBuilder sbTmp, int i) {
        TarsDisplayer _os = new TarsDisplayer(sbTmp, i);
        _os.display(this.cid, "cid");
        _os.display(this.context, "context");
        _os.display(this.envFeatureContainer, "envFeatureContainer");
    }

    @Override
    public Object clone() {
        try {
            // super.clone copies field by field, so the clone shares the same context and
            // envFeatureContainer map objects with the original.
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
        this.cid = _is.read(this.cid, 0, true);
        this.context = (Map) _is.read(cache_context, 1, false);
        this.envFeatureContainer = (Map) _is.read(cache_envFeatureContainer, 2, false);
    }

    @Override
    public boolean equals(Object o) {
        if (o == null) {
            return false;
        }
        ReportContextReq other = (ReportContextReq) o;
        return TarsUtil.equals(this.cid, other.cid) && TarsUtil.equals(this.context, other.context) && TarsUtil.equals(this.envFeatureContainer, other.envFeatureContainer);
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
        _os.write(this.cid, 0);
        if (this.context != null) {
            _os.write(this.context, 1);
        }
        if (this.envFeatureContainer != null) {
            _os.write(this.envFeatureContainer, 2);
        }
    }

    static {
        // One placeholder pair per cache map, set once when the class loads. d passes these maps
        // to _is.read.
        cache_context.put("", "");
        cache_envFeatureContainer.put(new EnvFeatureKey(), "");
    }
}
