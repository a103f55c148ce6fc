package com.jyad.sdk;

import android.view.View;

import java.util.ArrayList;
import java.util.List;

/*
 * Stand-in for the JY ad SDK, which is not served: only the members the app calls.
 * Ads are plain local placeholders; no network.
 */
public class NativeAd {
    private final String slotId;
    public boolean exposed;
    public boolean released;

    NativeAd(String slotId) {
        this.slotId = slotId;
    }

    /** No SDK-rendered views: the app renders the ad from its own layout. */
    public List<? extends View> getViews() {
        return null;
    }

    public String getTitle() {
        return "Ad · " + slotId;
    }

    public String getDescription() {
        return "Sponsored · " + slotId;
    }

    /**
     * Image and video lists are always empty here, so only the title, description and texts carry
     * content.
     */
    public ArrayList<String> getImageUrls() {
        return new ArrayList<>();
    }

    public ArrayList<String> getVideoUrls() {
        return new ArrayList<>();
    }

    public ArrayList<String> getTexts() {
        ArrayList<String> texts = new ArrayList<>();
        texts.add(getTitle());
        return texts;
    }

    public void recordExposure() {
        exposed = true;
    }

    public void release() {
        released = true;
    }
}
