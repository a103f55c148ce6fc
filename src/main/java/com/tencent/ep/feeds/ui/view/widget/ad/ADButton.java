/*
 * Text view for a feed ad's action; bind shows the ad's button text.
 */
package com.tencent.ep.feeds.ui.view.widget.ad;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.feed.sdk.module.list.data.ad.FeedAdInfo;

/** A feed ad's action button: it shows the ad's button text; a tap goes to the ad's layout. */
public class ADButton extends AppCompatTextView {

    public ADButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void bind(Context context, FeedAdInfo adInfo, int position) {
        // adInfo must not be null; a null buttonText leaves the button blank.
        setText(adInfo.buttonText);
    }
}
