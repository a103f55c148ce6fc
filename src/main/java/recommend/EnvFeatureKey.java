/*
 * Wraps one required int code in a Tars struct, with equals and hashCode based on that code so it
 * can serve as a map key.
 */
package recommend;

import com.qq.tars.protocol.util.TarsDisplayer;
import com.qq.tars.protocol.tars.TarsInputStream;
import com.qq.tars.protocol.tars.TarsOutputStream;
import com.qq.tars.protocol.tars.TarsStructBase;
import com.qq.tars.protocol.util.TarsUtil;

/** The key of an environment feature: its code (a DeviceInfo code such as 10001 battery). */
public final class EnvFeatureKey extends TarsStructBase {
    public int code = 0;

    @Override
    public void readFrom(TarsInputStream in) {
        // true marks tag 0 as required, so a stream without it fails to read instead of leaving
        // code at 0.
        code = in.read(code, 0, true);
    }

    @Override
    public void writeTo(TarsOutputStream out) {
        out.write(code, 0);
    }

    @Override
    public void display(StringBuilder sb, int level) {
        new TarsDisplayer(sb, level).display(code, "code");
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EnvFeatureKey && TarsUtil.equals(code, ((EnvFeatureKey) o).code);
    }

    @Override
    public int hashCode() {
        // The code is its own hash, so two keys with code 10001 are equal, both hash to 10001 and
        // share one map slot.
        return code;
    }
}
