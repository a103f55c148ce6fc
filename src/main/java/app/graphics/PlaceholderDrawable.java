/*
 * Draws a rounded grey block as a placeholder. Callers place it with setGeometry and switch it
 * with setActive, and both request a redraw. draw then fills that rectangle darker when active and
 * lighter when idle, keeping any alpha set through setAlpha.
 */
package app.graphics;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class PlaceholderDrawable extends Drawable {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF shape = new RectF();
    private boolean active;

    /** Where the placeholder block is drawn, in the canvas's coordinates. */
    public void setGeometry(float x, float y, int width, int height) {
        shape.set(x, y, x + width, y + height);
        invalidateSelf();
    }

    /** An active placeholder (content on its way) is drawn darker than an idle one. */
    public void setActive(boolean active) {
        this.active = active;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        // setColor replaces the paint's alpha with the colour's own opaque alpha, so the alpha
        // from setAlpha is saved here and put back after the colour is set.
        int alpha = paint.getAlpha();
        paint.setColor(active ? 0xFFD6D6D6 : 0xFFEEEEEE);
        paint.setAlpha(alpha);
        // The corner radius is an eighth of the shorter side; for an 80 by 40 block it is 40 / 8 =
        // 5.
        float radius = Math.min(shape.width(), shape.height()) / 8f;
        canvas.drawRoundRect(shape, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the rounded corners leave pixels uncovered and setAlpha
        // can make the fill partly transparent.
        return PixelFormat.TRANSLUCENT;
    }
}
