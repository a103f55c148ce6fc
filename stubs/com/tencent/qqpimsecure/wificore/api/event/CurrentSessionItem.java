package com.tencent.qqpimsecure.wificore.api.event;

import com.tencent.qqpimsecure.wificore.api.wifilist.AccessPoint;

/*
 * Stand-in for the Tencent Wi-Fi core SDK, which is not served: only the members the app calls.
 */
public class CurrentSessionItem {
    /** 0 connecting, 1 connected, 4 failed. */
    public final int mCurrentStat;
    /** 3 authenticating, 4 obtaining an address, else 0. */
    public final int mCurrentDetailStat;
    public final AccessPoint mAccessPoint;

    public CurrentSessionItem(int stat, int detailStat, AccessPoint accessPoint) {
        mCurrentStat = stat;
        mCurrentDetailStat = detailStat;
        mAccessPoint = accessPoint;
    }

    @Override
    public String toString() {
        return "CurrentSessionItem{stat=" + mCurrentStat + ", detail=" + mCurrentDetailStat + ", ap=" + mAccessPoint + "}";
    }
}
