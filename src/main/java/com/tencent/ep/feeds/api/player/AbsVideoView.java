/*
 * Abstract player view that stacks a black mask, a cover image, a centred play icon and a hidden
 * loading indicator, and leaves playback itself (sources, play/pause, scale, readiness) to
 * subclasses. The show* methods move these overlays between cover, loading, playing and started
 * states. The two playing states schedule a task on the shared java.util.Timer. Every 500 ms that
 * task asks the subclass for isPlaying and getCurrentPosition and reports whole seconds to the
 * ProgressListener. showPlayButton, showCover and detaching cancel that task, and each start
 * cancels the previous task first, so at most one runs.
 */
package com.tencent.ep.feeds.api.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.tencent.ep.feeds.R;
import com.tencent.ep.feeds.feed.transfer.ui.FeedsLoadingView;

import framework.service.ServiceLocator;
import framework.service.task.TaskService;
import framework.util.AppContext;
import imageloader.element.core.ImageLoader;

import java.util.Timer;
import java.util.TimerTask;

public abstract class AbsVideoView extends RelativeLayout {
    /**
     * Created once per view. Tasks are cancelled one by one through cancelProgressTask, so the
     * same timer serves every later start.
     */
    public final Timer timer;
    /**
     * The task currently ticking, or null when no progress reporting is scheduled.
     */
    public TimerTask progressTask;
    public boolean autoLoop = false;
    public ProgressListener progressListener;
    public View maskView;
    public ImageView previewView;
    public ImageView playButton;
    public FeedsLoadingView loadingView;
    public StartListener onStartListener;

    public AbsVideoView(Context context) {
        super(context);
        timer = new Timer();

        // Added first, so it lies beneath every other child: a full-size black backdrop (-1 is
        // MATCH_PARENT) that stays until showStarted hides it.
        maskView = new View(context);
        maskView.setBackgroundColor(Color.BLACK);
        addView(maskView, new LayoutParams(-1, -1));

        // Sits above the mask, so a loaded cover covers the black backdrop.
        previewView = new ImageView(context);
        addView(previewView, new LayoutParams(-1, -1));


        LayoutParams playParams = new LayoutParams(-2, -2);
        playParams.addRule(CENTER_IN_PARENT);
        playButton = new ImageView(context);
        // The icon is resolved through the app context's resources, not through the view's own
        // context.
        Drawable playDrawable = AppContext.getContext().getResources().getDrawable(R.drawable.tmps_feed_ic_video_play);
        playButton.setImageDrawable(playDrawable);
        addView(playButton, playParams);

        LayoutParams loadingParams = new LayoutParams(-2, -2);
        loadingParams.addRule(CENTER_IN_PARENT);
        // Starts hidden and only appears through showLoading.
        loadingView = new FeedsLoadingView(context, 5);
        loadingView.setVisibility(GONE);
        addView(loadingView, loadingParams);
    }

    public abstract boolean isPlaying();

    public abstract long getCurrentPosition();

    /**
     * TimerTask.cancel stops future runs of this task only. Clearing the field lets later calls
     * see that nothing is scheduled, so repeated calls do nothing.
     */
    public final void cancelProgressTask() {
        if (progressTask != null) {
            progressTask.cancel();
            progressTask = null;
        }
    }

    /**
     * Each show* method posts its changes, so they run on the UI thread whichever thread calls
     * them. The visibility checks make sure startLoading and stopLoading are only called when the
     * indicator actually changes state.
     */
    public void showLoading() {
        post(() -> {
            if (playButton.getVisibility() != GONE) {
                playButton.setVisibility(GONE);
            }
            if (loadingView.getVisibility() != VISIBLE) {
                loadingView.setVisibility(VISIBLE);
                loadingView.startLoading();
            }
        });
    }

    public void showPlayButton() {
        post(() -> {
            if (playButton.getVisibility() != VISIBLE) {
                playButton.setVisibility(VISIBLE);
            }
            if (loadingView.getVisibility() != GONE) {
                loadingView.setVisibility(GONE);
                loadingView.stopLoading();
            }
            cancelProgressTask();
        });
    }

    /**
     * Hides only the play button and leaves the preview, mask and loading indicator as they are,
     * then (re)starts progress reporting.
     */
    public void showPlaying() {
        post(() -> {
            if (playButton.getVisibility() != GONE) {
                playButton.setVisibility(GONE);
            }
            startProgressTimer();
        });
    }

    /**
     * Hides all four overlays, then notifies the start listener before the first progress tick is
     * scheduled.
     */
    public void showStarted() {
        post(() -> {
            if (previewView.getVisibility() != GONE) {
                previewView.setVisibility(GONE);
            }

            if (playButton.getVisibility() != GONE) {
                playButton.setVisibility(GONE);
            }

            if (loadingView.getVisibility() != GONE) {
                loadingView.setVisibility(GONE);
                loadingView.stopLoading();
            }

            if (maskView.getVisibility() != GONE) {
                maskView.setVisibility(GONE);
            }

            if (onStartListener != null) {
                onStartListener.onStart();
            }
            startProgressTimer();
        });
    }

    /**
     * When showPlayButton is false the play button is left as it is, not hidden. Progress
     * reporting stops, as in showPlayButton.
     */
    public void showCover(boolean showPlayButton) {
        post(() -> {
            if (previewView.getVisibility() != VISIBLE) {
                previewView.setVisibility(VISIBLE);
            }

            if (showPlayButton) {
                if (playButton.getVisibility() != VISIBLE) {
                    playButton.setVisibility(VISIBLE);
                }
            }

            if (loadingView.getVisibility() != GONE) {
                loadingView.setVisibility(GONE);
                loadingView.stopLoading();
            }
            cancelProgressTask();
        });
    }

    /**
     * Clearing the image first stops the previous cover from showing while the new one loads. The
     * request is sized to width by height and fitted into the preview.
     */
    public void loadThumbnail(String url, int width, int height) {
        previewView.setImageDrawable(null);
        if (playButton.getVisibility() != VISIBLE) {
            playButton.setVisibility(VISIBLE);
        }
        ServiceLocator.get(ImageLoader.class)
                .load(Uri.parse(url))
                .resize(width, height)
                .fit()
                .build()
                .into(previewView);
    }

    public abstract void setAutoLoop(boolean loop);

    public abstract void play();

    public abstract void pause();

    public abstract void resume();

    public abstract void stop();

    public abstract void release();

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        cancelProgressTask();
    }

    /**
     * Cancelling first keeps only one task scheduled. The first run is immediate (delay 0), and
     * each later run follows the previous one by 500 ms.
     */
    public final void startProgressTimer() {
        cancelProgressTask();
        progressTask = new ProgressTask();
        timer.schedule(progressTask, 0, 500);
    }

    /**
     * The listener goes on the play icon only, not on the whole view.
     */
    public void setOnPlayListener(OnClickListener listener) {
        playButton.setOnClickListener(listener);
    }

    public void setOnProgressListener(ProgressListener listener) {
        this.progressListener = listener;
    }

    public void setOnStartListener(StartListener listener) {
        this.onStartListener = listener;
    }

    public abstract void setSourceVid(String vid);

    public abstract void setSourceUrl(String videoUrl);

    public abstract void setSourceFile(String videoPath);

    public abstract void setScale(float scale);

    public abstract void setPivot(float x, float y);

    public abstract void reset();

    /**
     * Clears the preview, shows the play icon, and hands the load to TaskService as an urgent task
     * named loadBitmap. The image loader returns the bitmap directly inside that task, and a
     * second post applies it on the UI thread. If the bitmap is null, the preview stays cleared.
     */
    public void setPreview(String url) {
        previewView.setImageDrawable(null);
        if (playButton.getVisibility() != VISIBLE) {
            playButton.setVisibility(VISIBLE);
        }
        ServiceLocator.get(TaskService.class).addUrgentTask(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap = ServiceLocator.get(ImageLoader.class)
                        .load(Uri.parse(url))
                        .resize(-1, -1)
                        .get();

                if (bitmap == null) {
                    return;
                }

                AbsVideoView.this.post(new Runnable() {
                    @Override
                    public void run() {
                        // Chooses the scale type by shape. A 1280x720 bitmap has height below
                        // width, so FIT_CENTER shows the whole frame. A 720x1280 or square bitmap
                        // uses CENTER_CROP, which fills the view and trims the excess.
                        if (bitmap.getHeight() < bitmap.getWidth()) {
                            previewView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        } else {
                            previewView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        }
                        previewView.setImageDrawable(new BitmapDrawable(bitmap));
                    }
                });
            }
        }, "loadBitmap");
    }

    public abstract void runWhenReady(ReadyCallback readyCallback, boolean playMode);

    public interface ReadyCallback {
        void onReady();
    }

    // Reports the playback position, in seconds, while the video is playing.
    public class ProgressTask extends TimerTask {
        @Override
        public void run() {
            // run executes on the timer's thread, so the check and the callback are posted to the
            // UI thread. The millisecond position is integer-divided: 2750 ms gives 2. With 500 ms
            // ticks, consecutive callbacks can carry the same second.
            post(() -> {
                if (isPlaying() && progressListener != null) {
                    progressListener.onProgress(AbsVideoView.this, getCurrentPosition() / 1000L);
                }
            });
        }
    }

    public interface ProgressListener {
        void onProgress(View view, long second);
    }


    public interface StartListener {
        void onStart();
    }
}
