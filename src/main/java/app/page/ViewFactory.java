/*
 * A Context implementing this makes ViewUtils inflate views and read colours and strings through
 * it.
 */
package app.page;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

public interface ViewFactory {
    public View createView(Context context, int layoutId, ViewGroup parent, boolean attachToRoot);

    public Resources getResources();
}
