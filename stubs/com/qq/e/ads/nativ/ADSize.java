package com.qq.e.ads.nativ;

/*
 * Stand-in for the GDT (Tencent ads) SDK, which is not served: only the members the app calls.
 * Ads are plain local placeholders; no network.
 */
public class ADSize {
    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    public final int width;
    public final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
