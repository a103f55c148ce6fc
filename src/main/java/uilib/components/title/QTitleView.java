/*
 * Builds a title bar from an inflated layout with a back icon on the left, a centred text or
 * image, and up to two right-hand icons, each reached through setters that also toggle visibility.
 * The XML constructor reads styled attributes in order, falls back to a theme-derived colour and
 * back arrow, and recycles the TypedArray only after the last read. The plain constructor applies
 * setTheme(-1) instead. Only theme 2 maps to white text and a white back arrow; every other value,
 * including the XML default 0, maps to black. setStatusBarInset and setAutoProcessBack can also be
 * called later at runtime.
 */
package uilib.components.title;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.tencent.uilib.R;

import app.page.ViewUtils;

import uilib.components.QImageView;
import uilib.components.QTextView;

public class QTitleView extends RelativeLayout {

    public View rootView;
    public QImageView leftImageView;
    public QTextView titleTextView;
    public QImageView rightImageView1;
    public QImageView rightImageView2;
    public QImageView titleImageView;

    public QTitleView(Context context) {
        super(context);
        // initViews must run first because setTheme writes into the child views that it looks up.
        initViews();
        setTheme(-1);
    }

    public QTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
        // ta is recycled at the end of this block, so every attribute must be read before that.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.tmps_QTitleView);
        if (ta != null) {

            int theme = ta.getInt(R.styleable.tmps_QTitleView_title_theme, 0);
            boolean showTitle = ta.getBoolean(R.styleable.tmps_QTitleView_tmps_show_title_text, true);
            if (showTitle) {
                setTitleText(ta.getString(R.styleable.tmps_QTitleView_tmps_text));
                // An explicit text colour attribute wins; otherwise the colour follows the theme.
                setTitleTextColor(ta.getColor(R.styleable.tmps_QTitleView_tmps_text_color, getThemeTextColor(theme)));
            }else{
                titleTextView.setVisibility(GONE);
            }

            boolean showLeftIcon = ta.getBoolean(R.styleable.tmps_QTitleView_tmps_show_left_back_icon, true);
            if (showLeftIcon) {
                Drawable leftBackDrawable = ta.getDrawable(R.styleable.tmps_QTitleView_tmps_left_back_icon);
                if (leftBackDrawable != null) {
                    setLeftImageDrawable(leftBackDrawable);
                } else {
                    // Without a custom drawable the back arrow follows the theme; for example,
                    // theme 2 gives the white arrow.
                    setLeftImageDrawable(getThemeBackDrawable(theme));
                }
                leftImageView.setVisibility(VISIBLE);
            }else {
                // INVISIBLE rather than GONE keeps the icon's space in the layout.
                leftImageView.setVisibility(INVISIBLE);
            }

            // Each right icon ends up visible only when its drawable is supplied; the VISIBLE set
            // here is replaced by either branch below.
            rightImageView1.setVisibility(VISIBLE);
            Drawable rightIcon1 = ta.getDrawable(R.styleable.tmps_QTitleView_right_icon1);
            if (rightIcon1 != null) {
                setRightImage1Drawable(rightIcon1);
                rightImageView1.setVisibility(VISIBLE);
            } else {
                rightImageView1.setVisibility(GONE);
            }

            Drawable rightIcon2 = ta.getDrawable(R.styleable.tmps_QTitleView_right_icon2);
            if (rightIcon2 != null) {
                setRightImage2Drawable(rightIcon2);
                rightImageView2.setVisibility(VISIBLE);
            } else {
                rightImageView2.setVisibility(GONE);
            }

            boolean transparentStatusBarRegion = ta.getBoolean(R.styleable.tmps_QTitleView_transparent_status_bar, false);
            // The inset is applied only when the attribute is set and ViewUtils.isApi19 is true;
            // otherwise the top margin keeps its layout value.
            if (transparentStatusBarRegion && ViewUtils.isApi19) {
                setStatusBarInset(true);
            }

            boolean autoProcessBack = ta.getBoolean(R.styleable.tmps_QTitleView_auto_process_back, false);
            if (autoProcessBack) {
                setAutoProcessBack(true);
            }

            Drawable titleImage = ta.getDrawable(R.styleable.tmps_QTitleView_title_image);
            // Called even with a null drawable, which hides the title image.
            setTitleImage(titleImage);

            ta.recycle();
        }
    }

    public final int getThemeTextColor(int theme) {
        switch (theme) {
            case 2:
                return getResources().getColor(R.color.tmps_text_white);
            default:
                return getResources().getColor(R.color.tmps_text_black);
        }
    }

    public final Drawable getThemeBackDrawable(int theme) {
        switch (theme) {
            case 2:
                return getResources().getDrawable(R.drawable.tmps_title_white_back);
            default:
                return getResources().getDrawable(R.drawable.tmps_title_black_back);
        }
    }

    public void setStatusBarInset(boolean transparent) {
        MarginLayoutParams layoutParams = (MarginLayoutParams) rootView.getLayoutParams();
        if (transparent) {
            // Resolves the platform's status_bar_height dimension by name; getIdentifier returns 0
            // when it is absent, which gives a zero margin.
            int statusBarHeight = getResources().getIdentifier("status_bar_height", "dimen", "android");
            layoutParams.topMargin = statusBarHeight > 0 ? getResources().getDimensionPixelSize(statusBarHeight) : 0;
        } else {
            layoutParams.topMargin = 0;
        }
        // requestLayout is needed for the changed margin to take effect on the next layout pass.
        rootView.requestLayout();
    }

    public final void initViews() {
        // Inflates with this view as the parent so the children found below live inside it; every
        // setter depends on these lookups having run.
        LayoutInflater.from(getContext()).inflate(R.layout.tmps_layout_qtitle_view, this);
        rootView = findViewById(R.id.mRootView);
        titleTextView = (QTextView) findViewById(R.id.mTitleTextView);
        leftImageView = (QImageView) findViewById(R.id.mLeftImageView);
        rightImageView1 = (QImageView) findViewById(R.id.mRightImageView1);
        rightImageView2 = (QImageView) findViewById(R.id.mRightImageView2);
        LinearLayout rightLayout = (LinearLayout) findViewById(R.id.mRightLayout);
        titleImageView = (QImageView) findViewById(R.id.mTitleImageView);
    }

    /**
     * 设置是否自动处理退出
     *
     * @param autoExit 是否自动处理退出
     */
    public void setAutoProcessBack(boolean autoExit) {
        if (autoExit) {
            // The listener finishes the hosting Activity only when the clicked view's context is
            // an Activity; in any other context a click does nothing.
            setLeftBackOnClickListener(new OnClickListener() {
                public void onClick(View v) {
                    Context cx = v.getContext();
                    if (cx instanceof Activity) {
                        ((Activity) cx).finish();
                    }
                }
            });
        } else {
            // Passing false clears the left icon's click listener, including one set earlier
            // through setLeftBackOnClickListener.
            setLeftBackOnClickListener(null);
        }
    }

    public void setLeftBackOnClickListener(OnClickListener listener) {
        leftImageView.setOnClickListener(listener);
    }

    public void setLeftImageDrawable(Drawable drawable) {
        leftImageView.setImageDrawable(drawable);
    }

    public void setRightImage1Drawable(Drawable drawable) {
        rightImageView1.setImageDrawable(drawable);
        // A null drawable hides the icon with GONE; any other drawable shows it.
        rightImageView1.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    public void setRightImage1OnClickListener(OnClickListener listener) {
        rightImageView1.setOnClickListener(listener);
    }

    public void setRightImage2Drawable(Drawable drawable) {
        rightImageView2.setImageDrawable(drawable);
        rightImageView2.setVisibility(drawable == null ? GONE : VISIBLE);
    }

    public void setRightImage2OnClickListener(OnClickListener listener) {
        rightImageView2.setOnClickListener(listener);
    }

    /**
     * Resets the text colour and back arrow to the theme and forces the back icon visible, which
     * undoes an INVISIBLE set from the XML attribute.
     */
    public void setTheme(int theme) {
        setTitleTextColor(getThemeTextColor(theme));
        setLeftImageDrawable(getThemeBackDrawable(theme));
        leftImageView.setVisibility(VISIBLE);
    }

    public void setTitleImage(Drawable drawable) {
        if (drawable != null) {
            titleImageView.setVisibility(VISIBLE);
            titleImageView.setImageDrawable(drawable);
        } else {
            // A null drawable only hides the view; the previous image stays set on it.
            titleImageView.setVisibility(GONE);
        }
    }

    public void setTitleImageOnClickListener(OnClickListener listener) {
        titleImageView.setOnClickListener(listener);
    }

    @Deprecated
    public void setTitleStyle(String styleName) {
        titleTextView.setTextStyleByName(styleName);
    }

    public void setTitleText(CharSequence text) {
        titleTextView.setText(text);
    }

    public void setTitleTextColor(int color) {
        titleTextView.setTextColor(color);
    }

    public void setTitleText(int resId) {
        titleTextView.setText(resId);
    }
}
