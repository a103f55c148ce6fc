/*
 * A full-screen activity that plays the first ad item's video and, when playback ends, reports
 * finish and close to a shared listener before closing. setup must run before the activity starts,
 * because onCreate reads the static listener and ad list that setup stores. The back and menu keys
 * are consumed, so the completion callback is the path that finishes the activity. Resume, pause
 * and configuration changes are passed on to the player.
 */
package com.rendatra.adpoymer.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.rendatra.adpoymer.R;
import com.rendatra.adpoymer.view.lyvideoplayer.widget.VideoPlayer;

import app.ad.listener.VideoListener;
import app.ad.model.AdDataContainer;
import app.ad.model.response.AdItem;

import java.util.List;

public class LyVideoActivity extends Activity {

    public VideoPlayer player;

    public static VideoListener videoListener;

    public static List<AdItem> adList;

    public static AdDataContainer.AdConfig adConfig;


    /**
     * Stores its arguments in static fields that every instance reads. A later call replaces them
     * for all later launches.
     */
    public static void setup(VideoListener listener, final List<AdItem> list,
            AdDataContainer.AdConfig config) {
        adConfig = config;
        videoListener = listener;
        adList = list;

    }

    public final void startPlayback() {
        // Only the first item is played, and an empty list throws here.
        AdItem adItem = adList.get(0);
        // The content is loaded before its video URL is read.
        adItem.getContent().load();
        player.setSourceUrl(adItem.getContent().videoUrl);
        player.play();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // This must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.ly_video_player);
        player = findViewById(R.id.ly_video_player);
        // The ad closes itself once watched to its end.
        player.setOnCompletionListener(mp -> {
            videoListener.onFinish("0");
            videoListener.onClose("0");
            finish();
        });
        // Runs after the completion listener is attached, so even a very short video reports its
        // end.
        startPlayback();
    }

    @Override
    public void onResume() {
        super.onResume();
        player.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        player.pause();
    }

    //屏蔽返回键和菜单键
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        int keyCode = event.getKeyCode();
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_MENU) {
            return true;
        }
        return super.dispatchKeyEvent(event);

    }

    @Override
    public void onConfigurationChanged(Configuration config) {
        super.onConfigurationChanged(config);
        player.handleConfigurationChanged();
    }


}
