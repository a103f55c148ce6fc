/*
 * Item decoration that reserves height pixels under each row through getItemOffsets. onDraw paints
 * that strip light grey, inset by left and right pixels from the list's edges.
 */
package com.intbull.base.base.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/** A list divider: height pixels under every row, inset left and right. */
public class Divider1 extends RecyclerView.ItemDecoration {

    private final int left;
    private final int height;
    private final int right;
    private final Paint paint = new Paint();

    public Divider1(Context context, int left, int height, int right) {
        this.left = left;
        this.height = height;
        this.right = right;
        paint.setColor(Color.rgb(0xEE, 0xEE, 0xEE));
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Only the bottom gets space, so the first row has no line above it and the last row has
        // one below it.
        outRect.set(0, 0, 0, height);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Example: with left 16, right 16 and height 2 on a 1080-wide list, a row ending at y
            // 200 gets a strip from x 16 to 1064 and from y 200 to 202.
            c.drawRect(left, child.getBottom(), parent.getWidth() - right, child.getBottom() + height, paint);
        }
    }
}
