/*
 * An image view whose height is its width times a ratio read from the ratio attribute, which
 * defaults to 1.
 */
package com.rendatra.adpoymer.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.rendatra.adpoymer.R;


@SuppressLint("AppCompatCustomView")
public class LyCustomImageView extends ImageView {
    public float ratio = 1.0f;

    /**
     * This constructor skips init, so ratio keeps its default of 1, a square.
     */
    public LyCustomImageView(Context context) {
        super(context);
    }

    public LyCustomImageView(Context context, AttributeSet attrs) {
        super(context,
                attrs);
        init(context, attrs);
    }

    public LyCustomImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public final void init(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.customImageView);
        // A missing attribute keeps the square default.
        ratio = a.getFloat(R.styleable.customImageView_ratio, 1.0f);
        a.recycle();

    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        int width = MeasureSpec.getSize(widthMeasureSpec); //获取宽度
        // For a width of 400 pixels and a ratio of 0.5, the height becomes exactly 200, whatever
        // the parent offers. A width spec of size 0 gives a height of 0.
        int height = (int) (width * ratio);      //根据宽度与比率 计算高度
        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);   //这里也直接根据 比率 设置高度，为了严谨还是调用父类方法
    }

}
