/*
 * Shared singleton that inflates a layout into a parent and finds views by id.
 */
package framework.common.app.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/** Inflates layouts into their parent and finds views in them. */
public class LayoutHelper {
    private static final LayoutHelper instance = new LayoutHelper();

    public static LayoutHelper getInstance() {
        return instance;
    }

    public View inflate(Context context, int layoutId, ViewGroup root) {
        // Attached to root, so the return is root itself, not the inflated layout; with a null
        // root it is the inflated layout.
        return LayoutInflater.from(context).inflate(layoutId, root, true);
    }

    public static View findView(View parent, int id) {
        return parent.findViewById(id);
    }
}
