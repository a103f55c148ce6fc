/*
 * Model of one served ad: an id and a Content with its text fields and URLs. Content's load warms
 * Glide's cache with the cover image.
 */
package app.ad.model.response;

import com.bumptech.glide.Glide;

import framework.util.AppContext;

/** One ad from the ad server: its texts, pictures, video and where a tap leads. */
public class AdItem {
    public String id;
    /**
     * Starts non-null, so getContent is usable even when the reply has no content key.
     */
    public Content content = new Content();

    public Content getContent() {
        return content;
    }

    public static class Content {
        public String title;
        public String desc;
        public String imageUrl;
        public String iconUrl;
        public String videoUrl;
        public String clickUrl;
        public String impressionUrl;

        /** Fetches the cover ahead, so it is at hand when the ad shows. */
        public void load() {
            Glide.with(AppContext.getContext()).load(imageUrl).preload();
        }
    }
}
