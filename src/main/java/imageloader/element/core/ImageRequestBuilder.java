package imageloader.element.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

/** One image request; it starts when its callback is set. */
public class ImageRequestBuilder {
    private RequestBuilder<Bitmap> request;

    ImageRequestBuilder(Context context, Uri uri) {
        request = Glide.with(context).asBitmap().load(uri);
    }

    public ImageRequestBuilder setSize(int width, int height) {
        request = request.override(width, height);
        return this;
    }

    public ImageRequestBuilder prepare() {
        return this;
    }

    public ImageRequestBuilder setCache(boolean memoryCache) {
        request = request.skipMemoryCache(!memoryCache);
        return this;
    }

    public ImageRequestBuilder setAnimate(boolean animate) {
        if (!animate) {
            request = request.dontAnimate();
        }
        return this;
    }

    public ImageRequestBuilder setDiskCache(boolean diskCache) {
        request = request.diskCacheStrategy(diskCache ? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE);
        return this;
    }

    public void setCallback(ImageCallback callback) {
        request.into(new CustomTarget<Bitmap>() {
            @Override
            public void onLoadStarted(@Nullable Drawable placeholder) {
                callback.onLoading(placeholder);
            }

            @Override
            public void onResourceReady(@NonNull Bitmap bitmap, @Nullable Transition<? super Bitmap> transition) {
                callback.onLoaded(bitmap);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
                callback.onCleared(placeholder);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                callback.onFailed(errorDrawable, 0);
            }
        });
    }
}
