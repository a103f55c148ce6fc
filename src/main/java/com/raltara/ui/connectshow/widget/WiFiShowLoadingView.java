/*
 * Status icon that stacks a spinning loading image under a finish image, which starts transparent.
 * startLoading sets the shared loading flag and posts a runnable that builds the rotation once and
 * shows the spinner. stopLoading clears the flag, fades the spinner out and cancels the rotation
 * when the fade ends or is cancelled. showFinish stops loading and fades the finish image in over
 * the spinner.
 */
package com.raltara.ui.connectshow.widget;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.raltara.ui.R;

public class WiFiShowLoadingView extends FrameLayout {

    public ImageView loadingImage;
    public ImageView finishImage;

    public RotateAnimation rotateAnimation;
    /** Cleared by stopLoading, so a start still waiting for its 50 ms does not spin after a stop. */
    public boolean loading;

    public WiFiShowLoadingView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public WiFiShowLoadingView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public void showFinish(){
        stopLoading();
        // Uses the same 165 ms as the spinner fade, so the two images crossfade; the fade starts
        // from 0 regardless of the current alpha.
        ObjectAnimator.ofFloat(finishImage,"alpha",0,1.f).setDuration(165).start();
    }

    public final void initViews(){
        loadingImage = new ImageView(getContext());
        finishImage = new ImageView(getContext());

        loadingImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
        finishImage.setScaleType(ImageView.ScaleType.CENTER_CROP);

        finishImage.setImageResource(R.drawable.tmps_linkshow_finish_ic);
        // Hidden at first so that only the loading image shows.
        finishImage.setAlpha(0F);
        loadingImage.setImageResource(R.drawable.tmps_linkshow_loading);

        addView(loadingImage);
        addView(finishImage);
    }

    public void startLoading(){
        loading = true;
        // The body runs 50 ms later on the view's message queue, and the loading flag is checked
        // again there.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if(!loading){
                    return;
                }
                if(rotateAnimation == null){
                    // The pivot comes from the size at the first run and is reused after that; a
                    // 40 x 40 view turns around (20, 20), with integer division.
                    rotateAnimation = new RotateAnimation(0,360f, getWidth() / 2, getHeight() / 2);
                    rotateAnimation.setRepeatCount(Animation.INFINITE);
                    rotateAnimation.setInterpolator(new LinearInterpolator());
                    // One full turn takes 660 ms at constant speed and repeats without end.
                    rotateAnimation.setDuration(660);
                }

                // Alpha is reset because an earlier stopLoading faded the spinner to 0 or
                // showFinish faded the finish image in.
                loadingImage.setAlpha(1.0F);
                finishImage.setAlpha(0F);

                loadingImage.startAnimation(rotateAnimation);
            }
        },50);
    }

    public void stopLoading(){
        loading = false;
        // Fades nothing until a startLoading runnable has run at least once. The fade starts from
        // the current alpha, so a spinner already hidden stays hidden.
        if(rotateAnimation != null){
            ObjectAnimator fadeOut = ObjectAnimator.ofFloat(loadingImage,"alpha",0F);
            fadeOut.setDuration(165);
            fadeOut.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {}

                @Override
                public void onAnimationEnd(Animator animation) {
                    // The rotation is cancelled only after the fade, so the spinner keeps turning
                    // while it fades.
                    rotateAnimation.cancel();
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    // A cancelled fade still stops the rotation.
                    rotateAnimation.cancel();
                }

                @Override
                public void onAnimationRepeat(Animator animation) {}
            });
            fadeOut.start();
        }
    }

    /**
     * Replaces the finish icon; the alpha and visibility of the image are left as they are.
     */
    public void setIconDrawable(int icon){
        if(finishImage != null){
            finishImage.setImageResource(icon);
        }
    }

}
