/*
 * Plays one source at a time through a MediaPlayer drawing on a TextureView. Setting a source only
 * records the Uri; the first resume or play creates the player and prepares it asynchronously. A
 * resume arriving before preparation finishes is remembered and carried out in onPrepared. The
 * surface arrives separately from the TextureView listener and is attached whenever both it and a
 * player exist. reset releases the player but keeps the source, so the next resume opens a fresh
 * player from it.
 */
package sdk.shared.core.feeds.video.player;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.Surface;
import android.view.TextureView;

import com.tencent.ep.feeds.api.player.AbsVideoView;

import java.io.File;
import java.io.IOException;

/** The feed's player: a MediaPlayer drawing on a TextureView beneath the cover. A source opens on the first play. */
public class MediaVideoView extends AbsVideoView implements TextureView.SurfaceTextureListener {
    public final TextureView textureView;
    /**
     * Null until the first resume after a source is set, and null again after every reset.
     * Non-null does not mean ready to play; prepared tells that.
     */
    public MediaPlayer player;
    public Uri source;
    public Surface surface;
    /**
     * True only from onPrepared until the next reset. reset clears it together with player, so
     * prepared being true implies player is non-null.
     */
    public boolean prepared;
    /**
     * Cleared by pause and reset, so a preparation that finishes afterwards does not start
     * playback.
     */
    public boolean playWhenPrepared;
    /**
     * Holds one pending callback. A second runWhenReady before preparation replaces the first, and
     * onPrepared calls it once, then drops it.
     */
    public ReadyCallback readyCallback;
    public MediaPlayer.OnCompletionListener completionListener;

    public MediaVideoView(Context context) {
        super(context);
        textureView = new TextureView(context);
        textureView.setSurfaceTextureListener(this);
        // Index 0 puts the video beneath the cover and controls added by the base class. -1, -1 is
        // MATCH_PARENT in both directions.
        addView(textureView, 0, new LayoutParams(-1, -1));
    }

    @Override
    public boolean isPlaying() {
        return player != null && prepared && player.isPlaying();
    }

    @Override
    public long getCurrentPosition() {
        // Before preparation, or with no player, the position reads as 0.
        return prepared ? player.getCurrentPosition() : 0;
    }

    @Override
    public void setAutoLoop(boolean loop) {
        autoLoop = loop;
        if (player != null) {
            // A live player gets the change now. A player opened later takes autoLoop in open().
            player.setLooping(loop);
        }
    }

    @Override
    public void play() {
        if (prepared) {
            // Only a prepared player is rewound. An unprepared one starts from the beginning
            // anyway once preparation ends.
            player.seekTo(0);
        }
        resume();
    }

    @Override
    public void resume() {
        if (source == null) {
            return;
        }
        if (player == null) {
            // Creates the player lazily from the recorded source.
            open();
        }
        // open() calls reset when setDataSource fails, leaving player null again, so this check
        // stops the resume.
        if (player == null) {
            return;
        }
        if (prepared) {
            player.start();
            showPlaying();
        } else {
            // onPrepared sees this flag and starts playback then.
            playWhenPrepared = true;
            showLoading();
        }
    }

    @Override
    public void pause() {
        playWhenPrepared = false;
        if (isPlaying()) {
            player.pause();
        }
        showPlayButton();
    }

    @Override
    public void stop() {
        reset();
    }

    @Override
    public void release() {
        reset();
        // Unlike stop, this also cancels the base class's timer.
        timer.cancel();
    }

    @Override
    public void setSourceVid(String vid) {
        // The vid is handed on unchanged as a URL.
        setSourceUrl(vid);
    }

    @Override
    public void setSourceUrl(String videoUrl) {
        // Resetting first releases the player of the previous source before the new Uri is
        // recorded.
        reset();
        source = Uri.parse(videoUrl);
    }

    @Override
    public void setSourceFile(String videoPath) {
        reset();
        source = Uri.fromFile(new File(videoPath));
    }

    @Override
    public void setScale(float scale) {
        textureView.setScaleX(scale);
        textureView.setScaleY(scale);
    }

    @Override
    public void setPivot(float x, float y) {
        textureView.setPivotX(x);
        textureView.setPivotY(y);
    }

    /** A new item's cover: the last item's video stops and its source goes. */
    @Override
    public void setPreview(String url) {
        reset();
        // reset keeps the source, so it is cleared here afterwards to forget the previous item.
        source = null;
        super.setPreview(url);
    }

    /** Back to the cover with the play button; the source stays for the next play. */
    @Override
    public void reset() {
        playWhenPrepared = false;
        prepared = false;
        if (player != null) {
            // A released MediaPlayer cannot be used again, so the field is nulled and the next
            // resume builds a new one.
            player.release();
            player = null;
        }
        showCover(true);
    }

    @Override
    public void runWhenReady(ReadyCallback readyCallback, boolean playMode) {
        if (prepared) {
            // Already prepared, so the callback runs now and is not stored.
            readyCallback.onReady();
        } else {
            this.readyCallback = readyCallback;
        }
        if (playMode) {
            // Starts at once when prepared, or marks the play as pending otherwise.
            resume();
        }
    }

    private void open() {
        player = new MediaPlayer();
        player.setLooping(autoLoop);
        // surface is null if the texture is not yet available; onSurfaceTextureAvailable attaches
        // it later.
        player.setSurface(surface);
        player.setOnPreparedListener(mp -> {
            prepared = true;
            if (readyCallback != null) {
                readyCallback.onReady();
                readyCallback = null;
            }
            if (playWhenPrepared) {
                mp.start();
                showStarted();
            }
        });
        // The listener is read only here, so setOnCompletionListener reaches only players opened
        // after the call.
        player.setOnCompletionListener(completionListener);
        // Any playback error returns to the cover. Returning true marks the error handled, so
        // MediaPlayer does not also call the completion listener.
        player.setOnErrorListener((mp, what, extra) -> {
            reset();
            return true;
        });
        try {
            // setDataSource may throw IOException or runtime exceptions such as
            // IllegalArgumentException or SecurityException. All of them end in reset, with player
            // left null.
            player.setDataSource(getContext(), source);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            reset();
        }
    }

    /** Told when a video that does not loop plays to its end. */
    public void setOnCompletionListener(MediaPlayer.OnCompletionListener listener) {
        completionListener = listener;
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
        surface = new Surface(texture);
        if (player != null) {
            // Attaches the new surface to a player opened before the texture existed.
            player.setSurface(surface);
        }
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
        if (player != null) {
            // The player is detached before the surface is released under it.
            player.setSurface(null);
        }
        surface.release();
        surface = null;
        // true tells the TextureView to release the SurfaceTexture itself.
        return true;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture texture) {
    }
}
