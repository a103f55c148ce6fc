/*
 * Horizontal strip: setPicUrls discards the old row and builds one ImageView per address, each two
 * thirds of the screen wide and as tall as the strip, filled by Glide. A tap reports the picture's
 * index through an AdapterView.OnItemClickListener, with a null AdapterView and the index also as
 * id.
 */
package feeds.market.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/** A row of pictures loaded from their addresses; a tap reports the picture's position. */
public class AutoAdapterBanner extends HorizontalScrollView {
    private final LinearLayout pictures;
    private AdapterView.OnItemClickListener listener;

    public AutoAdapterBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        // A plain LinearLayout is horizontal, which gives the scrolling row.
        pictures = new LinearLayout(context);
        addView(pictures);
    }

    public void setPicUrls(ArrayList<String> picUrls) {
        pictures.removeAllViews();
        for (int i = 0; i < picUrls.size(); i++) {
            ImageView picture = new ImageView(getContext());
            picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // Captured per picture so each tap reports its own index; the listener is read at tap
            // time, so it may be set after the pictures.
            int position = i;
            picture.setOnClickListener(v -> {
                if (listener != null) listener.onItemClick(null, v, position, position);
            });
            // On a 1080-pixel-wide screen each picture is 720 pixels wide.
            pictures.addView(picture, new LinearLayout.LayoutParams(getResources().getDisplayMetrics().widthPixels * 2 / 3,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            Glide.with(getContext()).load(picUrls.get(i)).into(picture);
        }
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        this.listener = listener;
    }
}
