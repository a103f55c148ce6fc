/*
 * Clips its drawable to a circle, a rounded rectangle or an oval, chosen by the type attribute.
 * Measuring fixes the circle's diameter and radius, and each size change rebuilds the drawing
 * rectangle. Every draw rebuilds a clamped BitmapShader scaled to the view and fills the chosen
 * shape with it. Radius and type come from styled attributes and can be changed later through
 * setters that redraw, and for type, also lay out again.
 */
package com.rendatra.adpoymer.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.rendatra.adpoymer.R;


public class CircleView extends AppCompatImageView {

    public static final int TYPE_CIRCLE = 0;
    public static final int TYPE_ROUND_CORNER = 1;
    public static final int TYPE_ROUND = 2;


    public int radius;
    public int diameter;
    public int type;

    public Paint paint;
    public RectF rect;

    public BitmapShader shader;
    public Matrix matrix;

    /**
     * The constructor overwrites this with the attribute value, whose default is 0, not 10.
     */
    public int roundRadius = 10;  //圆角半径可修改


    public CircleView(Context context) {
        this(context, null);
    }

    public CircleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray ta =
                context.obtainStyledAttributes(attrs, R.styleable.CircleView);
        roundRadius = ta.getDimensionPixelOffset(R.styleable.CircleView_circle_radius, 0);
        // The circle shape is used when the attribute is absent.
        type = ta.getInt(R.styleable.CircleView_circle_type, TYPE_CIRCLE);
        ta.recycle();
        initPaint();

    }

    public final void initPaint() {
        paint = new Paint();
        paint.setAntiAlias(true);
        matrix = new Matrix();
    }


    /**
     * Called from every onDraw, so a new drawable or size is picked up on the next draw. With no
     * drawable, the previous shader stays.
     */
    public final void updateShader() {
        Drawable drawable = getDrawable();
        if (null == drawable) {
            return;
        }
        Bitmap bmp = toBitmap(drawable);
        shader = new BitmapShader(bmp, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        float scale = 1.0f;
        if (type == TYPE_CIRCLE) {
            int bSize = Math.min(bmp.getWidth(), bmp.getHeight());
            // Scales the bitmap's shorter side to the diameter. For a 200x300 bitmap in a
            // 100-pixel circle, the scale is 0.5, so the 200-pixel side spans the circle.
            scale = diameter * 1.0f / bSize;
        } else if (type == TYPE_ROUND_CORNER || type == TYPE_ROUND) {
            // The larger ratio makes the bitmap cover the whole view, anchored at the top-left. A
            // 200x100 bitmap in a 100x100 view scales by 1.0, and its right half falls outside.
            scale = Math.max(getWidth() * 1.0f / bmp.getWidth(), getHeight() * 1.0f / bmp.getHeight());
        }
        matrix.setScale(scale, scale);
        shader.setLocalMatrix(matrix);
        paint.setShader(shader);
    }

    /**
     * A BitmapDrawable returns its own bitmap. Any other drawable is drawn at its intrinsic size
     * into a new ARGB bitmap, and a drawable that reports no intrinsic size (-1) makes
     * createBitmap throw.
     */
    public final Bitmap toBitmap(Drawable drawable) {
        if (drawable instanceof BitmapDrawable) {
            return ((BitmapDrawable) drawable).getBitmap();
        }
        int w = drawable.getIntrinsicWidth();
        int h = drawable.getIntrinsicHeight();

        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawable.setBounds(0, 0, w, h);
        drawable.draw(canvas);
        return bitmap;
    }

    public int getRoundRadius() {
        return roundRadius;
    }

    public int getType() {
        return type;
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (getDrawable() == null) {
            return;
        }
        updateShader();
        if (type == TYPE_CIRCLE) {
            //圆形效果
            canvas.drawCircle(radius, radius, radius, paint);
        } else if (type == TYPE_ROUND_CORNER) {
            //圆角效果
            paint.setColor(Color.RED);
            canvas.drawRoundRect(rect, roundRadius, roundRadius, paint);
        } else if (type == TYPE_ROUND) {
            canvas.drawOval(rect, paint);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (type == TYPE_CIRCLE) {
            int width = getMeasuredWidth();
            int height = getMeasuredHeight();
            // The circle type forces a square of the smaller measured side: 300x200 becomes
            // 200x200 with a radius of 100.
            diameter = Math.min(width, height);
            radius = (int) (diameter / 2.0f);
            setMeasuredDimension(diameter, diameter);
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Used by the rounded and oval types, and kept equal to the view's current size.
        rect = new RectF(0, 0, getWidth(), getHeight());
    }

    /**
     * Equal values return early and skip a redundant redraw.
     */
    public void setRoundRadius(int r) {
        if (roundRadius == r) {
            return;
        }
        roundRadius = r;
        invalidate();
    }

    /**
     * Measures again, as the circle's size comes from onMeasure, and redraws. Values other than
     * the three TYPE_ constants draw nothing.
     */
    public void setType(int type) {
        if (this.type == type) {
            return;
        }
        this.type = type;
        requestLayout();
        invalidate();
    }
}
