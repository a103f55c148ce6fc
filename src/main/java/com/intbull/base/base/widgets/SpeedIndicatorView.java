/*
 * Draws a speed gauge as two arcs in one pass: a light grey 270-degree track, then a blue arc over
 * it. The blue arc's sweep follows currentNum clamped to 0 to 100. setCurrentNum stores the value
 * and invalidates, so each change redraws.
 */
package com.intbull.base.base.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** A speed gauge: a 270-degree arc filled to currentNum percent. */
public class SpeedIndicatorView extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arc = new RectF();
    private int currentNum;

    public SpeedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
    }

    public int getCurrentNum() {
        return currentNum;
    }

    public void setCurrentNum(int currentNum) {
        this.currentNum = currentNum;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The stroke scales with the view; for example, a 240 by 300 view gets a 20-pixel stroke.
        float stroke = Math.min(getWidth(), getHeight()) / 12f;
        paint.setStrokeWidth(stroke);
        // Insetting the oval by the stroke keeps the thick line inside the view's bounds.
        arc.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        paint.setColor(Color.LTGRAY);
        // Canvas angles run clockwise from three o'clock, so starting at 135 and sweeping 270
        // leaves the 90-degree gap centred at the bottom.
        canvas.drawArc(arc, 135, 270, false, paint);
        paint.setColor(Color.rgb(0x1E, 0x88, 0xE5));
        // Example: currentNum 40 gives 270 * 40 / 100 = 108 degrees. 150 is clamped to 100 and
        // fills the whole track, and a negative value draws nothing.
        canvas.drawArc(arc, 135, 270 * Math.max(0, Math.min(currentNum, 100)) / 100f, false, paint);
    }
}
