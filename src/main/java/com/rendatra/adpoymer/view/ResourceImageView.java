/*
 * Image view for one falling item; setDrawable hands a drawable resource id straight to
 * setImageResource.
 */
package com.rendatra.adpoymer.view;

import android.content.Context;

import androidx.appcompat.widget.AppCompatImageView;

/** A falling item: an image view showing one drawable resource. */
public class ResourceImageView extends AppCompatImageView {

    public ResourceImageView(Context context) {
        super(context);
    }

    public void setDrawable(int resId) {
        setImageResource(resId);
    }
}
