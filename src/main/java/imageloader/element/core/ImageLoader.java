/*
 * Wraps Glide: load(Uri) returns a request builder on its context, and load(String, callback)
 * sends the resulting drawable or a failure to an ImageLoadCallback. getInstance goes through
 * ServiceLocator, which builds the loader once with the no-argument constructor and keeps it.
 */
package imageloader.element.core;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import framework.service.ServiceLocator;
import framework.util.AppContext;

/** The app's image loader, over Glide. */
public class ImageLoader {
    public final Context context;
    public boolean released;

    /** Over the app context, for the service locator. */
    public ImageLoader() {
        // AppContext must be set before the first getInstance, or the cached loader keeps a null
        // context.
        this(AppContext.getContext());
    }

    public ImageLoader(Context context) {
        this.context = context;
    }

    public ImageRequestBuilder load(Uri uri) {
        return new ImageRequestBuilder(context, uri);
    }

    /** The shared loader over the app context. */
    public static ImageLoader getInstance() {
        return ServiceLocator.get(ImageLoader.class);
    }

    /** Loads on the main thread's terms and hands the image, or the failure, to the callback. */
    public void load(String url, ImageLoadCallback callback) {
        // The target is attached to no view and asks Glide for the image at its original size.
        Glide.with(context).load(url).into(new CustomTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable drawable, @Nullable Transition<? super Drawable> transition) {
                callback.onSuccess(drawable);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Glide's error drawable is dropped; the callback gets an exception naming the
                // address.
                callback.onFailure(new Exception("failed to load " + url));
            }

            // Clearing tells the callback nothing.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    public interface ImageLoadCallback {
        void onSuccess(Drawable drawable);

        void onFailure(Exception e);
    }
}
