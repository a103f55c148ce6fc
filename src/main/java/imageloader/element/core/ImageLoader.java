package imageloader.element.core;

import android.content.Context;
import android.net.Uri;

import framework.util.AppContext;

/** The app's image loader, over Glide. */
public class ImageLoader {
    public final Context context;
    public boolean released;

    /** Over the app context, for the service locator. */
    public ImageLoader() {
        this(AppContext.getContext());
    }

    public ImageLoader(Context context) {
        this.context = context;
    }

    public ImageRequestBuilder load(Uri uri) {
        return new ImageRequestBuilder(context, uri);
    }
}
