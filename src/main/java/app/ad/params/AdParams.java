/*
 * Holds a loader's config mode as a public string; the constructor stores nothing from its
 * context.
 */
package app.ad.params;

import android.content.Context;

/** How a loader gets its config: every time ("config_everytime", the default) or once ("config_default"). */
public class AdParams {
    public String configMode;

    public AdParams(Context context) {
    }
}
