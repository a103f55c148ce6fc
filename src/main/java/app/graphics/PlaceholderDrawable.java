package app.graphics;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;

public class PlaceholderDrawable extends Drawable {
    public void setGeometry(float x, float y, int width, int height) {
        throw null;
    }

    public void setActive(boolean active) {
        throw null;
    }

    @Override
    public void draw(Canvas canvas) {
        throw null;
    }

    @Override
    public void setAlpha(int alpha) {
        throw null;
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        throw null;
    }

    @Override
    public int getOpacity() {
        throw null;
    }
}
