/*
 * Holds four consecutive animation resource IDs, 2130772003 through 2130772006, as int constants
 * in a class nothing outside it can instantiate.
 */
package com.quarivik.wifisdkuipack;

public final class R$anim {
    public static final int tmps_q_dialog_bottom_in_anim = 2130772003;
    public static final int tmps_q_dialog_bottom_out_anim = 2130772004;
    public static final int tmps_q_dialog_center_in_anim = 2130772005;
    public static final int tmps_q_dialog_center_out_anim = 2130772006;

    private R$anim() {}
}
