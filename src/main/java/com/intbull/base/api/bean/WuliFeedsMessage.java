/*
 * One feed article as read from the feed answer: title, origin, share link and a list of layouts,
 * each with its own images.
 */
package com.intbull.base.api.bean;

import java.util.List;

public class WuliFeedsMessage {
    public String title;
    public String origin;
    public String shareLink;
    public List<Layout> layouts;

    public static class Layout {
        /** THREE, SINGLE or BIG */
        public String layoutType;
        public List<Image> images;
    }

    public static class Image {
        public String url;
    }

    @Override
    public String toString() {
        return "WuliFeedsMessage{title=" + title + ", origin=" + origin + ", shareLink=" + shareLink + "}";
    }
}
