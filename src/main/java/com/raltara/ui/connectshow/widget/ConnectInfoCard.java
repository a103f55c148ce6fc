/*
 * Card with a title, two subtitles and up to three steps, each a text plus a WiFiShowLoadingView
 * status icon. initViews inflates the layout, caches the views both singly and in index arrays,
 * and hides every icon. setStepTexts must run before setState, because it allocates stepStates,
 * which stays null until then. The layout listener and setSubtitle2 together keep subtitle1's
 * maximum width equal to the panel width minus the drawn width of subtitle2's text.
 */
package com.raltara.ui.connectshow.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltara.ui.R;

import framework.common.app.base.LayoutHelper;

public class ConnectInfoCard extends FrameLayout {
        public TextView titleView;
        public LinearLayout subtitlePanel;
        public TextView subtitle1View;
        public TextView subtitle2View;

        public View step1Container;
        public View step2Container;
        public View step3Container;

        public View[] stepContainers = new View[3];

        public WiFiShowLoadingView step1Loading;
        public WiFiShowLoadingView step2Loading;
        public WiFiShowLoadingView step3Loading;

        public WiFiShowLoadingView[] stepLoadings = new WiFiShowLoadingView[3];

        public TextView step1Text;
        public TextView step2Text;
        public TextView step3Text;

        public TextView[] stepTexts = new TextView[3];

        /**
         * Last state applied per step; sized by setStepTexts.
         */
        public int[] stepStates;

        /**
         * Drawn pixel width of subtitle2's text; stays 0 until setSubtitle2 runs.
         */
        public float subtitle2Width = 0F;

        /**
         * Stays -1 until the subtitle panel is first laid out.
         */
        public int panelWidth = -1;
    public ConnectInfoCard(@NonNull Context context) {
        super(context);
        initViews();
    }

    public ConnectInfoCard(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    /**
     * stepStates gets one slot per text. setState ignores indexes from that count on, even
     * though three containers exist. Texts after the third are ignored. Null or empty input
     * changes nothing.
     */
    public void setStepTexts(String... texts){
        if(texts != null && texts.length >0 ){
            stepStates = new int[texts.length];
            for(int i=0;i<texts.length;i++) {
                // State 4 falls into the hidden branch of setState, matching the icons initViews
                // hides, so a first setState(i, 4) changes nothing.
                stepStates[i] = 4;
            }
            step1Text.setText(texts[0]);
            if(texts.length>1){
                step2Text.setText(texts[1]);
                if(texts.length>2){
                    step3Text.setText(texts[2]);
                }
            }
        }
    }

    public final void initViews(){
        LayoutHelper.getInstance().inflate(getContext(), R.layout.tmps_layout_connect_info_card,this);

        titleView = (TextView) LayoutHelper.findView(this,R.id.card_title);
        subtitlePanel = (LinearLayout) LayoutHelper.findView(this,R.id.subtitle_panel);
        subtitle1View = (TextView) LayoutHelper.findView(this,R.id.subtitle_1);
        subtitle2View = (TextView) LayoutHelper.findView(this,R.id.subtitle_2);

        // The arrays let setState pick a step's icon by index; the named fields point at the same
        // views.
        stepContainers[0] = step1Container = LayoutHelper.findView(this,R.id.step_1_container);
        stepContainers[1] = step2Container = LayoutHelper.findView(this,R.id.step_2_container);
        stepContainers[2] = step3Container = LayoutHelper.findView(this,R.id.step_3_container);

        stepLoadings[0] = step1Loading = (WiFiShowLoadingView) LayoutHelper.findView(this,R.id.step_1_loading);
        stepLoadings[1] = step2Loading = (WiFiShowLoadingView) LayoutHelper.findView(this,R.id.step_2_loading);
        stepLoadings[2] = step3Loading = (WiFiShowLoadingView) LayoutHelper.findView(this,R.id.step_3_loading);

        stepTexts[0] = step1Text = (TextView) LayoutHelper.findView(this,R.id.step_1_tv);
        stepTexts[1] = step2Text = (TextView) LayoutHelper.findView(this,R.id.step_2_tv);
        stepTexts[2] = step3Text = (TextView) LayoutHelper.findView(this,R.id.step_3_tv);

        // Icons start hidden; they are shown only for states 1, 2 and 3.
        step1Loading.setVisibility(INVISIBLE);
        step2Loading.setVisibility(INVISIBLE);
        step3Loading.setVisibility(INVISIBLE);

        subtitlePanel.addOnLayoutChangeListener(new OnLayoutChangeListener() {
            @Override
            public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
                // Example: with a 300 px panel and subtitle2 at 80 px, subtitle1 is limited to 220
                // px.
                int newWidth = right-left;

                // Only width changes recompute; moves or height changes leave the limit alone.
                if(panelWidth != newWidth){
                    panelWidth = newWidth;
                    subtitle1View.setMaxWidth((int) (panelWidth - subtitle2Width));
                }
            }
        });

    }

    public void setState(int stepIndex,int state){
        // Repeating the current state returns early, so a second setState(0, 1) does not restart
        // the spinner.
        if(stepIndex<0 || stepIndex>=stepStates.length || stepStates[stepIndex] == state)
            return;
        stepStates[stepIndex] = state;
        WiFiShowLoadingView loadingView = stepLoadings[stepIndex];
        // 1: loading, 2: stop loading, 3: finished, anything else: hidden
        switch (state){
            case 1:
                loadingView.setVisibility(VISIBLE);
                loadingView.startLoading();
                break;
            case 2:
                loadingView.setVisibility(VISIBLE);
                loadingView.stopLoading();
                break;
            case 3:
                loadingView.setVisibility(VISIBLE);
                loadingView.showFinish();
                break;
            default:
                loadingView.setVisibility(INVISIBLE);
                break;
        }
    }

    public void setTitle(String text){
        titleView.setText(text);
    }

    public void setSubtitle1(String text){
        subtitle1View.setText(text);
    }

    public void setSubtitle2(String text){
        subtitle2View.setText(text);
        // Measured with subtitle2's own paint, so its text size and typeface count.
        subtitle2Width = subtitle2View.getPaint().measureText(text);
        // Recomputed at once, since the layout listener fires only when the panel width changes.
        subtitle1View.setMaxWidth((int) (panelWidth - subtitle2Width));
    }

}
