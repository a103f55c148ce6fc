package com.bytedance.sdk.openadsdk;

/*
 * Stand-in for the Pangle (TT) ad SDK, which is not served: only the members the app calls.
 * Ads are plain local placeholders; no network.
 */
public class FilterWord {
    private final String id;
    private final String name;

    public FilterWord(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
