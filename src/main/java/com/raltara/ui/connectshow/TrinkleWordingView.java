/*
 * Swaps its text with a slide-and-fade. The exit set moves the view down by its own height while
 * fading it out. When it ends, the view takes pendingText, and the enter set slides it in from
 * above while fading it in. Both sets are built once, on the first measure, because their
 * distances depend on the measured height. Nothing in this class starts exitAnimatorSet; starting
 * it after setting pendingText performs the swap.
 */
package com.raltara.ui.connectshow;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;

import uilib.components.QTextView;

public class TrinkleWordingView extends QTextView {


    /**
     * When null or empty, the current text stays, but the enter animation still replays.
     */
    public String pendingText;

    public AnimatorSet exitAnimatorSet = new AnimatorSet();

    public AnimatorSet enterAnimatorSet = new AnimatorSet();

    public boolean initialized = false;

    public TrinkleWordingView(Context context) {
        super(context);
    }

    public TrinkleWordingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initAnimators(){
        Log.i("TrinkleWordingView","init getHeight:"+getMeasuredHeight());
        // Distances are fixed here; with a height of 48 the exit runs 0 to 48 and the enter runs
        // -48 to 0, even if the view is later resized.
        exitAnimatorSet.playTogether(ObjectAnimator.ofFloat(this,"translationY",0,getMeasuredHeight()),
                ObjectAnimator.ofFloat(this,"alpha",1.0f,0.0f));
        exitAnimatorSet.setDuration(300);
        exitAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {}

            @Override
            public void onAnimationEnd(Animator animation) {
                if(!TextUtils.isEmpty(pendingText)){
                    setText(pendingText);
                }
                enterAnimatorSet.start();
            }

            @Override
            public void onAnimationCancel(Animator animation) {}

            @Override
            public void onAnimationRepeat(Animator animation) {}
        });
        enterAnimatorSet.playTogether(ObjectAnimator.ofFloat(this,"translationY",-getMeasuredHeight(),0),
                ObjectAnimator.ofFloat(this,"alpha",0.0f,1.0f));
        enterAnimatorSet.setDuration(300);

        initialized = true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The guard limits building to the first measure pass; otherwise each pass would add
        // duplicate animators and listeners.
        if(!initialized){
            initAnimators();
        }
    }

}
