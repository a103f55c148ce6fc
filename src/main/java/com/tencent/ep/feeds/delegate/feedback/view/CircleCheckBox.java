/*
 * Draws a circular single-choice mark: a grey outline ring when unchecked, and a green ring around
 * a filled green dot when checked. setChecked stores the state and invalidates, so onDraw repaints
 * with the matching paints.
 */
package com.tencent.ep.feeds.delegate.feedback.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import app.graphics.DensityUtils;

public class CircleCheckBox extends View {
    public int strokeWidth;
    public Paint uncheckedRingPaint;
    public Paint checkedRingPaint;
    public Paint checkedFillPaint;
    public boolean checked;

    public CircleCheckBox(Context context) {
        super(context);
        initPaints();
    }

    public final void initPaints() {
        uncheckedRingPaint = new Paint();
        uncheckedRingPaint.setAntiAlias(true);
        uncheckedRingPaint.setColor(Color.parseColor("#AAAAAA"));
        uncheckedRingPaint.setStyle(Paint.Style.STROKE);
        // 0.67 dp converted to whole pixels. onDraw also uses it to pull the ring inward so the
        // stroke stays inside the bounds.
        strokeWidth = DensityUtils.dpToPx(getContext(), 0.67f);
        uncheckedRingPaint.setStrokeWidth(strokeWidth);

        checkedRingPaint = new Paint();
        checkedRingPaint.setAntiAlias(true);
        checkedRingPaint.setColor(Color.parseColor("#01C860"));
        checkedRingPaint.setStyle(Paint.Style.STROKE);
        strokeWidth = DensityUtils.dpToPx(getContext(), 0.67f);
        checkedRingPaint.setStrokeWidth(strokeWidth);

        checkedFillPaint = new Paint();
        checkedFillPaint.setAntiAlias(true);
        checkedFillPaint.setColor(Color.parseColor("#01C860"));
        checkedFillPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();

        // Size comes from the width only; the height just places the centre. Integer math: a width
        // of 40 px with a 1 px stroke gives radius 38, outRadius 19 and inRadius 40*3/10 = 12.
        int radius = getWidth() - 2 * strokeWidth;

        // The divisions are done on ints before widening, so a width of 41 px centres at 20.
        float cX = width / 2;
        float cY = height / 2;
        float outRadius = radius / 2;
        float inRadius = width * 3 / 10;

        if (checked) {
            canvas.drawCircle(cX, cY, outRadius, checkedRingPaint);
            canvas.drawCircle(cX, cY, inRadius, checkedFillPaint);
        } else {
            canvas.drawCircle(cX, cY, outRadius, uncheckedRingPaint);
        }

    }

    public void setChecked(boolean checked) {
        this.checked = checked;
        invalidate();
    }
}
