package com.jyad.sdk;

/*
 * Stand-in for the JY ad SDK, which is not served: only the members the app calls.
 * Ads are plain local placeholders; no network.
 */
public class FeedItem {
    public static class Builder {
        public FeedItem build() {
            return new FeedItem();
        }
    }
}
