package imageloader.element.core;

import android.content.Context;
import android.net.Uri;

/** The app's image loader, over Glide. */
public class ImageLoader {
    public final Context context;
    public boolean released;

    public ImageLoader(Context context) {
        this.context = context;
    }

    public ImageRequestBuilder load(Uri uri) {
        return new ImageRequestBuilder(context, uri);
    }
}
