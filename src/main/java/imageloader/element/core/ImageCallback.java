/*
 * Callbacks for an image load: loading, loaded bitmap, cleared, and failure with a reason code.
 */
package imageloader.element.core;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

public interface ImageCallback {
    void onLoading(Drawable placeHolder);

    void onLoaded(Bitmap bitmap);

    void onCleared(Drawable placeHolder);

    void onFailed(Drawable errorHolder, int reason);
}
