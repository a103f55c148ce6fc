/*
 * Wraps a Glide bitmap request for one Uri and configures it through chained calls. Each call
 * stores the request that Glide returns back into the one field. The radius and border setters
 * only remember their values, and into(ImageView) turns them into a RoundBorder transformation, so
 * get and setCallback load without it. Loading starts only at into, get or setCallback; options
 * set after that do not reach a request that has already started.
 */
package imageloader.element.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import java.security.MessageDigest;

/** One image request; it starts when its callback is set. */
public class ImageRequestBuilder {
    /**
     * Replaced on every option call, because Glide's option methods return the builder to keep
     * using.
     */
    private RequestBuilder<Bitmap> request;
    /**
     * Stays zero until radius or border is called; when both values are zero, into adds no
     * transformation.
     */
    private int radius;
    private int borderWidth;
    private int borderColor;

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
        // The flag is inverted: setCache(true) gives skipMemoryCache(false), so the memory cache
        // stays in use.
        request = request.skipMemoryCache(!memoryCache);
        return this;
    }

    public ImageRequestBuilder setAnimate(boolean animate) {
        // Only false changes the request; true keeps Glide's default transition.
        if (!animate) {
            request = request.dontAnimate();
        }
        return this;
    }

    public ImageRequestBuilder setDiskCache(boolean diskCache) {
        // true caches both the fetched data and the transformed bitmap on disk; false caches
        // neither.
        request = request.diskCacheStrategy(diskCache ? DiskCacheStrategy.ALL : DiskCacheStrategy.NONE);
        return this;
    }

    /** A size below 1 keeps the image's own size. */
    public ImageRequestBuilder resize(int width, int height) {
        // For example, resize(300, 0) asks Glide for a width of 300 pixels and the source's own
        // height.
        request = request.override(width > 0 ? width : Target.SIZE_ORIGINAL, height > 0 ? height : Target.SIZE_ORIGINAL);
        return this;
    }

    public ImageRequestBuilder fit() {
        request = request.fitCenter();
        return this;
    }

    public ImageRequestBuilder build() {
        return this;
    }

    public ImageRequestBuilder radius(int radius) {
        this.radius = radius;
        return this;
    }

    public ImageRequestBuilder border(int width, int color) {
        borderWidth = width;
        borderColor = color;
        return this;
    }

    public ImageRequestBuilder placeholder(Drawable placeholder) {
        request = request.placeholder(placeholder);
        return this;
    }

    public void into(ImageView view) {
        // A border alone, with radius 0, still adds the transformation and gives square corners
        // with a border.
        if (radius > 0 || borderWidth > 0) {
            request = request.transform(new RoundBorder(radius, borderWidth, borderColor));
        }
        request.into(view);
    }

    /** Loads at once on the calling thread, which must not be the main one; null when it fails. */
    public Bitmap get() {
        try {
            return request.submit().get();
        } catch (Exception e) {
            return null;
        }
    }

    public void setCallback(ImageCallback callback) {
        // Turns Glide's four target calls into ImageCallback calls; one callback can see
        // onLoading, then onLoaded or onFailed, and later onCleared.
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
                // After this, Glide may reuse the bitmap it gave to onLoaded, so the callback
                // should stop using it.
                callback.onCleared(placeholder);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // Always passes 0 as the second argument; no error detail from Glide is forwarded.
                callback.onFailed(errorDrawable, 0);
            }
        });
    }

    /** Rounds the corners and draws the border just inside the edge. */
    private static class RoundBorder extends BitmapTransformation {
        private final int radius;
        private final int width;
        private final int color;

        RoundBorder(int radius, int width, int color) {
            this.radius = radius;
            this.width = width;
            this.color = color;
        }

        @Override
        protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap source, int outWidth, int outHeight) {
            // The output keeps the source's size, not outWidth by outHeight. pool.get gives a
            // transparent bitmap, so the areas cut off by the rounded corners stay transparent.
            Bitmap result = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(result);
            RectF rect = new RectF(0, 0, source.getWidth(), source.getHeight());
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The shader paints the source's pixels into whatever shape is drawn, so drawing a
            // round rect copies the image with rounded corners.
            paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
            canvas.drawRoundRect(rect, radius, radius, paint);
            if (width > 0) {
                Paint line = new Paint(Paint.ANTI_ALIAS_FLAG);
                line.setStyle(Paint.Style.STROKE);
                line.setStrokeWidth(width);
                line.setColor(color);
                // Insetting by half the stroke width keeps the whole stroke inside the bitmap.
                // With width 4 the rect moves in 2 pixels, and the line covers pixels 0 to 4 from
                // each edge.
                rect.inset(width / 2f, width / 2f);
                canvas.drawRoundRect(rect, radius, radius, line);
            }
            return result;
        }

        @Override
        public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
            // Radius, width and color all go into the key, so the same image with other settings
            // is cached on disk as a separate entry.
            messageDigest.update(("RoundBorder " + radius + " " + width + " " + color).getBytes());
        }
    }
}
