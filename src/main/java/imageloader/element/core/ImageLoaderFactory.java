/*
 * Holds one shared factory instance; each createLoader call builds a new ImageLoader on the given
 * Context.
 */
package imageloader.element.core;

import android.content.Context;

public class ImageLoaderFactory {
    private static final ImageLoaderFactory instance = new ImageLoaderFactory();

    public static ImageLoaderFactory getInstance() {
        return instance;
    }

    public ImageLoader createLoader(int type, Context context) {
        return new ImageLoader(context);
    }
}
