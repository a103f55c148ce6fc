/*
 * Creates the player view used for feed videos, always a new MediaVideoView per call.
 */
package sdk.shared.core.feeds.video.player.factory;

import android.content.Context;

import com.tencent.ep.feeds.api.player.AbsVideoView;

import sdk.shared.core.feeds.video.player.MediaVideoView;

public class VideoViewFactory {
    public static AbsVideoView create(Context context) {
        return new MediaVideoView(context);
    }
}
