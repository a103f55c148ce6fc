/*
 * Makes a rounded-corner copy of a bitmap by painting it through a shader into a new ARGB bitmap;
 * the corners outside the rounded rect stay transparent.
 */
package market.detail.util;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

public class BitmapUtils {
    /** The bitmap with corners rounded by a fifth of its shorter side. */
    public static Bitmap toRounded(Bitmap source) {
        if (source == null) {
            return null;
        }
        Bitmap rounded = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // For a 200 by 100 bitmap, the radius is 100 / 5 = 20 pixels.
        float radius = Math.min(source.getWidth(), source.getHeight()) / 5f;
        new Canvas(rounded).drawRoundRect(new RectF(0, 0, source.getWidth(), source.getHeight()), radius, radius, paint);
        return rounded;
    }
}
