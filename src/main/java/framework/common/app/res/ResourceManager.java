/*
 * Singleton that reads resources through the app context on every call, so AppContext must be set
 * first.
 */
package framework.common.app.res;

import android.content.res.Resources;

import framework.util.AppContext;

/** The app's resources. */
public class ResourceManager {
    private static final ResourceManager instance = new ResourceManager();

    public static ResourceManager getInstance() {
        return instance;
    }

    public Resources getResources() {
        return AppContext.getContext().getResources();
    }

    public int getColor(int colorId) {
        return getResources().getColor(colorId);
    }

    public String getString(int stringId) {
        return getResources().getString(stringId);
    }
}
