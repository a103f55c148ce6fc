/*
 * Two-panel feedback view inside a vertical layout. The first panel has a dislike row, which
 * reports reason 5 at once, and a block row, which switches to the second panel. The second panel
 * has a back arrow, five reason rows with single-choice CircleCheckBoxes, and a confirm button.
 * Confirm reports the chosen code, or calls onCancel when nothing was chosen. Each panel is built
 * lazily once, stays a child, and is then switched only by visibility.
 */
package com.tencent.ep.feeds.delegate.feedback.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.tencent.ep.feeds.R;
import com.tencent.ep.feeds.feed.transfer.ui.FeedsRippleLayout;

import app.graphics.DensityUtils;
import lib.shared.base.feeds.module.view.util.ViewUtils;
import framework.util.AppContext;

import java.util.ArrayList;
import java.util.List;

public class FeedbackDialogView extends LinearLayout {
    /**
     * Null until first built; the build methods check this to return early, and the click handlers
     * toggle visibility between the two panels.
     */
    public View dislikePanel;
    public View reportPanel;

    public FeedbackListener listener;
    /**
     * 0 means nothing chosen, and confirm treats 0 as cancel. Both panels share this field and it
     * is never reset: after a dislike tap sets 5, confirming the report panel without picking a
     * row still reports 5.
     */
    public int selectedReason = 0;
    /**
     * The row checkbox currently checked; picking another row unchecks it, which keeps the
     * selection single.
     */
    public CircleCheckBox selectedCheckBox;

    public FeedbackDialogView(Context context) {
        this(context, null);
    }

    /**
     * Builds a ripple row with a grey 0.5 dp line at the bottom and an icon 21 dp from the left,
     * centred vertically. The title sits above a smaller grey subtitle, starting at 63 dp so the
     * text clears the icon. The click listener covers the whole row, and the caller sets the row
     * height.
     */
    public final View createIconItem(Context context, int icon, String title, String content, OnClickListener listener) {
        RelativeLayout container = new FeedsRippleLayout(context);
        ViewUtils.setBackground(container, new ColorDrawable(Color.WHITE));
        container.setOnClickListener(listener);

        View line = new View(context);
        ViewUtils.setBackground(line, new ColorDrawable(Color.parseColor("#DDDDDD")));
        RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(-1, DensityUtils.dpToPx(context, 0.5f));
        lineParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        container.addView(line, lineParams);

        ImageView iconView = new ImageView(context);
        Drawable iconDrawable = AppContext.getContext().getResources().getDrawable(icon);
        iconView.setImageDrawable(iconDrawable);
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(-2, -2);
        iconParams.setMargins(DensityUtils.dpToPx(context, 21), 0, 0, 0);
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        container.addView(iconView, iconParams);

        LinearLayout textBox = new LinearLayout(context);
        textBox.setOrientation(VERTICAL);
        RelativeLayout.LayoutParams textBoxParams = new RelativeLayout.LayoutParams(-1, -2);
        textBoxParams.setMargins(DensityUtils.dpToPx(context, 63), 0, 0, 0);
        textBoxParams.addRule(RelativeLayout.CENTER_VERTICAL);
        container.addView(textBox, textBoxParams);

        TextView titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#4D4D4D"));
        titleView.setTextSize(16);
        titleView.setText(title);
        textBox.addView(titleView);

        TextView contentView = new TextView(context);
        contentView.setTextColor(Color.parseColor("#AAAAAA"));
        contentView.setTextSize(14);
        contentView.setText(content);
        LayoutParams contentParams = new LayoutParams(-1, -2);
        contentParams.setMargins(0, DensityUtils.dpToPx(context, 3), 0, 0);
        textBox.addView(contentView, contentParams);
        return container;
    }

    /**
     * Label on the left, 20 dp checkbox on the right. A tap unchecks the previous box, checks this
     * one and then forwards to listener, which must be non-null. Tapping the row that is already
     * checked leaves it checked.
     */
    public final View createReasonItem(Context context, String text, OnClickListener listener) {
        RelativeLayout container = new FeedsRippleLayout(context);
        ViewUtils.setBackground(container, new ColorDrawable(Color.WHITE));
        container.setPadding(DensityUtils.dpToPx(context, 36), 0, DensityUtils.dpToPx(context, 26), 0);

        TextView labelView = new TextView(context);
        labelView.setText(text);
        labelView.setTextSize(16);
        labelView.setTextColor(Color.parseColor("#4D4D4D"));
        RelativeLayout.LayoutParams labelParams = new RelativeLayout.LayoutParams(-2, -2);
        labelParams.addRule(RelativeLayout.CENTER_VERTICAL);
        container.addView(labelView, labelParams);

        CircleCheckBox checkBox = new CircleCheckBox(context);
        RelativeLayout.LayoutParams checkBoxParams = new RelativeLayout.LayoutParams(
                DensityUtils.dpToPx(context, 20), DensityUtils.dpToPx(context, 20));
        checkBoxParams.addRule(RelativeLayout.CENTER_VERTICAL);
        checkBoxParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        container.addView(checkBox, checkBoxParams);

        container.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selectedCheckBox != null) {
                    selectedCheckBox.setChecked(false);
                }
                selectedCheckBox = checkBox;
                checkBox.setChecked(true);
                listener.onClick(v);
            }
        });
        return container;
    }

    /**
     * Index-aligned with getReasonCodes: the label at position i reports the code at position i,
     * so both lists must keep the same length and order.
     */
    public final List<String> getReasonLabels() {
        List<String> reasonLabels = new ArrayList<>();
        reasonLabels.add("低俗色情");
        reasonLabels.add("标题夸大");
        reasonLabels.add("虚假内容");
        reasonLabels.add("重复推荐");
        reasonLabels.add("其他原因");
        return reasonLabels;
    }

    /**
     * Codes passed to onReasonSelected, matched by index to getReasonLabels.
     */
    public final List<Integer> getReasonCodes() {
        List<Integer> reasons = new ArrayList<>();
        reasons.add(4);
        reasons.add(1);
        reasons.add(3);
        reasons.add(7);
        reasons.add(8);
        return reasons;
    }

    /**
     * Returns at once if already built, so the back arrow can call it every time. Both rows share
     * one LayoutParams of 76 dp height.
     */
    public final void buildDislikePanel(final Context context) {
        if (dislikePanel != null) {
            return;
        }
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(VERTICAL);
        LayoutParams containerParams = new LayoutParams(-1, DensityUtils.dpToPx(context, 76));
        View dislikeItem = createIconItem(context, R.drawable.tmps_feed_ic_feeds_feedback_dislike,
                "不感兴趣", "减少推荐这类内容", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Dislike reports straight away without the confirm button, and leaves 5
                        // in selectedReason.
                        selectedReason = 5;
                        if (listener != null) {
                            listener.onReasonSelected(selectedReason);
                        }
                    }
                });
        container.addView(dislikeItem, containerParams);

        View blockPanel = createIconItem(context, R.drawable.tmps_feed_ic_feeds_feedback_block,
                "屏蔽垃圾内容", "屏蔽后不再推送", new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Built on first use; after that only visibility swaps, so one panel shows
                        // while the other stays hidden in the layout.
                        buildReportPanel(context);
                        reportPanel.setVisibility(VISIBLE);
                        dislikePanel.setVisibility(GONE);
                    }
                });
        container.addView(blockPanel, containerParams);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        addView(container, -1, -2);
        this.dislikePanel = container;
    }

    /**
     * Layout from top to bottom: a 60 dp header with the back arrow, title and subtitle, then five
     * 46 dp reason rows, a 0.5 dp divider, and a 46 dp confirm row.
     */
    public final void buildReportPanel(final Context context) {
        if (reportPanel != null) {
            return;
        }
        LinearLayout container = new LinearLayout(context);
        container.setOrientation(VERTICAL);

        RelativeLayout headBox = new RelativeLayout(context);
        ViewUtils.setBackground(headBox, new ColorDrawable(Color.WHITE));
        LinearLayout.LayoutParams headBoxParams = new LinearLayout.LayoutParams(-1, DensityUtils.dpToPx(context, 60));
        container.addView(headBox, headBoxParams);

        ImageView returnView = new ImageView(context);
        Drawable returnViewDrawable = AppContext.getContext().getResources()
                .getDrawable(R.drawable.tmps_feed_feedback_return_selector);
        returnView.setImageDrawable(returnViewDrawable);
        RelativeLayout.LayoutParams returnViewParams = new RelativeLayout.LayoutParams(-2, -2);
        returnViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
        headBox.addView(returnView, returnViewParams);
        returnView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The constructor has already built the dislike panel, so this call returns early
                // and only the visibility swap takes effect.
                buildDislikePanel(context);
                dislikePanel.setVisibility(VISIBLE);
                reportPanel.setVisibility(GONE);
            }
        });

        TextView titleView = new TextView(context);
        titleView.setTextColor(Color.parseColor("#4D4D4D"));
        titleView.setTextSize(16);
        titleView.setText("屏蔽原因");
        RelativeLayout.LayoutParams titleViewParams = new RelativeLayout.LayoutParams(-2, -2);
        titleViewParams.setMargins(DensityUtils.dpToPx(context, 36), 0, 0, 0);
        titleViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
        headBox.addView(titleView, titleViewParams);

        TextView contentView = new TextView(context);
        contentView.setTextColor(Color.parseColor("#AAAAAA"));
        contentView.setTextSize(14);
        contentView.setText("屏蔽后不再推送");
        RelativeLayout.LayoutParams contentViewParams = new RelativeLayout.LayoutParams(-2, -2);
        contentViewParams.setMargins(0, 0, DensityUtils.dpToPx(context, 24), 0);
        contentViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
        contentViewParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        headBox.addView(contentView, contentViewParams);

        final List<String> labels = getReasonLabels();
        final List<Integer> reasons = getReasonCodes();
        // Copying i into a final local gives each row's listener its own index. For example,
        // tapping the fourth row sets selectedReason to reasons.get(3) = 7.
        for (int i = 0; i < labels.size(); i++) {
            final int position = i;
            View labelView = createReasonItem(context, labels.get(i), new OnClickListener() {
                @Override
                public void onClick(View v) {
                    selectedReason = reasons.get(position);
                }
            });
            LinearLayout.LayoutParams labelViewParams = new LinearLayout.LayoutParams(-1, DensityUtils.dpToPx(context, 46));
            container.addView(labelView, labelViewParams);
        }

        // A 0.5 dp-tall ripple layout holding a grey line, which serves as the divider above
        // confirm.
        FeedsRippleLayout okBox = new FeedsRippleLayout(context);
        ViewUtils.setBackground(okBox, new ColorDrawable(Color.WHITE));

        View line = new View(context);
        ViewUtils.setBackground(line, new ColorDrawable(Color.parseColor("#DDDDDD")));
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(-1, DensityUtils.dpToPx(context, 0.5f));
        okBox.addView(line, lineParams);
        LinearLayout.LayoutParams okBoxLineParams = new LinearLayout.LayoutParams(-1, DensityUtils.dpToPx(context, 0.5f));
        container.addView(okBox, okBoxLineParams);

        RelativeLayout ok = new FeedsRippleLayout(context);
        ViewUtils.setBackground(ok, new ColorDrawable(Color.WHITE));
        TextView okText = new TextView(context);
        okText.setText("确定");
        okText.setTextSize(16);
        okText.setTextColor(Color.parseColor("#4D4D4D"));
        okText.setGravity(Gravity.CENTER);
        ok.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A 0 selection calls onCancel, anything else goes to onReasonSelected. Neither
                // branch hides a panel; that is left to the listener. With no callback set, the
                // tap does nothing.
                if (selectedReason == 0) {
                    if (listener != null) {
                        listener.onCancel();
                    }
                } else {
                    if (listener != null) {
                        listener.onReasonSelected(selectedReason);
                    }
                }
            }
        });
        ok.addView(okText, new LinearLayout.LayoutParams(-1, DensityUtils.dpToPx(context, 46)));

        LayoutParams okParams = new LayoutParams(-1, DensityUtils.dpToPx(context, 46));

        container.addView(ok, okParams);

        addView(container, -1, -2);
        this.reportPanel = container;
    }

    public interface FeedbackListener {

        void onReasonSelected(int reason);

        void onCancel();
    }

    /**
     * The listener is only read at click time, so it can be set any time after construction.
     */
    public void setCallback(FeedbackListener listener) {
        this.listener = listener;
    }

    /**
     * Builds only the first panel here; the report panel is created on the first tap of the block
     * row.
     */
    public FeedbackDialogView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        buildDislikePanel(context);
    }
}
