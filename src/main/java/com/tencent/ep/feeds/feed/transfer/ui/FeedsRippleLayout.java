/*
 * Relative layout that wraps any background it is given in a light-gray RippleDrawable, so touch
 * feedback shows over that background.
 */
package com.tencent.ep.feeds.feed.transfer.ui;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.widget.RelativeLayout;

/** A row that ripples when touched, over whatever background it is given. */
public class FeedsRippleLayout extends RelativeLayout {
    public FeedsRippleLayout(Context context) {
        super(context);
        // Clickable, so touches set the pressed state that starts the ripple.
        setClickable(true);
    }

    @Override
    public void setBackground(Drawable background) {
        // The given drawable, which may be null, is the ripple's content; the white mask keeps the
        // ripple inside the view's bounds.
        super.setBackground(new RippleDrawable(ColorStateList.valueOf(Color.LTGRAY), background, new ColorDrawable(Color.WHITE)));
    }
}
