package recommend;

import f.p.b.b.b_2;
import f.p.b.b.d_2;
import f.p.b.b.e_2;
import f.p.b.b.f_2;
import f.p.b.b.g_2;

/** The key of an environment feature: its code (a DeviceInfo code such as 10001 battery). */
public final class EnvFeatureKey extends f_2 {
    public int code = 0;

    @Override
    public void d(d_2 in) {
        code = in.e(code, 0, true);
    }

    @Override
    public void m(e_2 out) {
        out.h(code, 0);
    }

    @Override
    public void a(StringBuilder sb, int level) {
        new b_2(sb, level).e(code, "code");
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof EnvFeatureKey && g_2.d(code, ((EnvFeatureKey) o).code);
    }

    @Override
    public int hashCode() {
        return code;
    }
}
