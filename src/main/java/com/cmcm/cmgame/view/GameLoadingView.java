/*
 * Turns a portrait image a quarter turn counter-clockwise before showing it, but only the first
 * time such an image arrives while the screen is not portrait. Both setImageBitmap and
 * setImageDrawable ask shouldRotate, clear rotationPending and send the rotated bitmap back
 * through setImageBitmap. If rotating throws, the image is shown as given.
 */
package com.cmcm.cmgame.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import sdk.game.core.util.OrientationUtil;

public class GameLoadingView extends AppCompatImageView {

    /**
     * Cleared by the first rotation, so any later portrait image is shown unrotated.
     */
    public boolean rotationPending = true;

    @Override
    public void setImageBitmap(Bitmap bm) {
        if (bm != null && shouldRotate(bm.getHeight(), bm.getWidth())) {
            // Cleared before rotating so that the recursive setImageBitmap call fails shouldRotate
            // and reaches super, rather than rotating again.
            rotationPending = false;
            try {
                Bitmap bitmap = rotateBitmap(bm);
                setImageBitmap(bitmap);
                return;
            } catch (Exception e) {
                super.setImageBitmap(bm);
            }
        }
        super.setImageBitmap(bm);
    }

    @Override
    public void setImageDrawable(@Nullable Drawable drawable) {
        if (drawable != null && shouldRotate(drawable.getIntrinsicHeight(),
                drawable.getIntrinsicWidth())) {
            rotationPending = false;
            try {
                Bitmap bitmap = drawableToBitmap(drawable);
                // Goes through setImageBitmap, which now skips rotation because the flag is
                // already cleared.
                setImageBitmap(bitmap);
                return;
            } catch (Exception e) {
                super.setImageDrawable(drawable);
            }
        }
        super.setImageDrawable(drawable);
    }

    public final Bitmap rotateBitmap(Bitmap bitmap) {
        Matrix matrix = new Matrix();
        // A negative angle turns the image counter-clockwise and swaps its sides: a 1080x1920
        // bitmap becomes 1920x1080.
        matrix.postRotate(-90);
        return Bitmap
                .createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public final Bitmap drawableToBitmap(Drawable drawable) {
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();
        // Drawables that are not fully opaque keep an alpha channel, while opaque ones use the
        // smaller 16-bit format.
        Bitmap.Config config =
                drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                        : Bitmap.Config.RGB_565;
        Bitmap bitmap = Bitmap.createBitmap(w, h, config);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return rotateBitmap(bitmap);
    }

    /**
     * True only while no rotation has happened yet, the screen is not portrait and the image is
     * taller than it is wide. A square image is therefore never rotated.
     */
    public final boolean shouldRotate(int imageHeight, int imageWidth) {
        //第一次使用并且当前横屏
        return rotationPending && !OrientationUtil.isPortrait(getContext()) && imageHeight > imageWidth;
    }

    public GameLoadingView(Context context) {
        super(context);
    }

    public GameLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GameLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
