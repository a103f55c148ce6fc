/*
 * Holds the integer resource IDs for one group of Android dimension resources, one `public static
 * final int` per entry, so code can refer to a dimension by symbolic name instead of by raw
 * number. The class has no behaviour and no instances. Callers read the constants directly, and
 * the values are keys into the application's compiled resource table, not the dimensions
 * themselves. The fields are listed in ascending name order, and their IDs rise by exactly one
 * from each field to the next with no gaps.
 */
package com.quarivik.wifisdkuipack;

/**
 * Turns off every compiler warning for the whole class body, so the long run of constants produces
 * no lint or style noise in builds.
 */
@SuppressWarnings("all")
public final class R$dimen {
    /**
     * The private constructor, together with the final class modifier, means the class can neither
     * be instantiated nor subclassed, so its static fields are the only way to use it.
     */
    private R$dimen() {}

    /**
     * This is the lowest ID in the class. Each later field is this value plus its zero-based
     * position in the list. Because every value here is a compile-time constant, javac copies it
     * into the bytecode of any class that reads it. Editing a value therefore has no effect on
     * callers until those callers are recompiled.
     */
    public static final int tmps_app_roll_banner_curtab_size = 0x7f0700ff;

    public static final int tmps_app_roll_banner_othertab_margin = 0x7f070100;

    public static final int tmps_app_roll_banner_othertab_size = 0x7f070101;

    public static final int tmps_clean_serial_thumbnail_height = 0x7f070102;

    /**
     * This is a worked example of the position rule: it is the fifth field, so its ID is
     * 0x7f0700ff + 4 = 0x7f070103.
     */
    public static final int tmps_d01 = 0x7f070103;

    public static final int tmps_d02 = 0x7f070104;

    public static final int tmps_d03 = 0x7f070105;

    public static final int tmps_d04 = 0x7f070106;

    public static final int tmps_d05 = 0x7f070107;

    public static final int tmps_d10 = 0x7f070108;

    public static final int tmps_d12 = 0x7f070109;

    public static final int tmps_d13 = 0x7f07010a;

    public static final int tmps_d14 = 0x7f07010b;

    public static final int tmps_d15 = 0x7f07010c;

    public static final int tmps_d16 = 0x7f07010d;

    public static final int tmps_d18 = 0x7f07010e;

    public static final int tmps_d19 = 0x7f07010f;

    public static final int tmps_d24 = 0x7f070110;

    public static final int tmps_d32 = 0x7f070111;

    /**
     * The names are sorted character by character, not by number. That is why this entry comes
     * after tmps_d32 and before tmps_dp_12, and why tmps_h100 comes before tmps_h12.
     */
    public static final int tmps_dialog_bottom_margin = 0x7f070112;

    public static final int tmps_dialog_button_height = 0x7f070113;

    public static final int tmps_dialog_content_margin_top_when_no_title = 0x7f070114;

    public static final int tmps_dialog_margin = 0x7f070115;

    public static final int tmps_dialog_radius = 0x7f070116;

    public static final int tmps_dp_12 = 0x7f070117;

    public static final int tmps_feeds_tab_item_margin_top = 0x7f070118;

    /**
     * The IDs continue to step by one here even though the name prefix changes, so a prefix does
     * not start a new numeric block.
     */
    public static final int tmps_h100 = 0x7f070119;

    public static final int tmps_h12 = 0x7f07011a;

    public static final int tmps_h128 = 0x7f07011b;

    public static final int tmps_h132 = 0x7f07011c;

    public static final int tmps_h16 = 0x7f07011d;

    public static final int tmps_h160 = 0x7f07011e;

    public static final int tmps_h20 = 0x7f07011f;

    public static final int tmps_h24 = 0x7f070120;

    public static final int tmps_h30 = 0x7f070121;

    public static final int tmps_h32 = 0x7f070122;

    public static final int tmps_h320 = 0x7f070123;

    public static final int tmps_h40 = 0x7f070124;

    public static final int tmps_h400 = 0x7f070125;

    public static final int tmps_h42 = 0x7f070126;

    public static final int tmps_h48 = 0x7f070127;

    public static final int tmps_h56 = 0x7f070128;

    public static final int tmps_h60 = 0x7f070129;

    public static final int tmps_h64 = 0x7f07012a;

    public static final int tmps_h640 = 0x7f07012b;

    public static final int tmps_h72 = 0x7f07012c;

    public static final int tmps_h8 = 0x7f07012d;

    public static final int tmps_h80 = 0x7f07012e;

    public static final int tmps_h88 = 0x7f07012f;

    public static final int tmps_h96 = 0x7f070130;

    public static final int tmps_icon_content_view_padding_bottom = 0x7f070131;

    public static final int tmps_icon_content_view_padding_left = 0x7f070132;

    public static final int tmps_icon_content_view_padding_right = 0x7f070133;

    public static final int tmps_icon_dialog_layout_margin_top = 0x7f070134;

    public static final int tmps_icon_header_close_view_margin_top = 0x7f070135;

    public static final int tmps_icon_header_image_view_height = 0x7f070136;

    public static final int tmps_icon_header_image_view_width = 0x7f070137;

    public static final int tmps_icon_title_view_padding_bottom = 0x7f070138;

    public static final int tmps_icon_title_view_padding_top = 0x7f070139;

    public static final int tmps_image_content_view_padding_bottom = 0x7f07013a;

    public static final int tmps_image_content_view_padding_left = 0x7f07013b;

    public static final int tmps_image_content_view_padding_right = 0x7f07013c;

    public static final int tmps_image_header_close_view_margin = 0x7f07013d;

    public static final int tmps_image_header_close_view_margin_right = 0x7f07013e;

    public static final int tmps_image_header_close_view_margin_top = 0x7f07013f;

    public static final int tmps_image_title_view_padding_bottom = 0x7f070140;

    public static final int tmps_image_title_view_padding_left = 0x7f070141;

    public static final int tmps_image_title_view_padding_top = 0x7f070142;

    /**
     * This ID sits between the image and normal groups purely because of name ordering. Its value
     * is still the previous ID plus one.
     */
    public static final int tmps_kh64 = 0x7f070143;

    public static final int tmps_normal_content_view_padding_bottom = 0x7f070144;

    public static final int tmps_normal_content_view_padding_left = 0x7f070145;

    public static final int tmps_normal_content_view_padding_right = 0x7f070146;

    public static final int tmps_normal_content_view_padding_top = 0x7f070147;

    public static final int tmps_normal_title_view_margin_left = 0x7f070148;

    public static final int tmps_normal_title_view_margin_right = 0x7f070149;

    public static final int tmps_normal_title_view_padding_bottom = 0x7f07014a;

    public static final int tmps_normal_title_view_padding_top = 0x7f07014b;

    /**
     * Because the IDs are dense, a change to any earlier value without a matching change to every
     * later one would make two names share an ID. Lookups through one of those names would then
     * return the wrong dimension.
     */
    public static final int tmps_one_dp = 0x7f07014c;

    public static final int tmps_q_dialog_temp_view_height = 0x7f07014d;

    public static final int tmps_q_loading_view_stroke_width = 0x7f07014e;

    public static final int tmps_r12 = 0x7f07014f;

    public static final int tmps_r44 = 0x7f070150;

    public static final int tmps_t110 = 0x7f070151;

    public static final int tmps_t22 = 0x7f070152;

    public static final int tmps_t26 = 0x7f070153;

    public static final int tmps_t28 = 0x7f070154;

    public static final int tmps_t30 = 0x7f070155;

    public static final int tmps_t32 = 0x7f070156;

    public static final int tmps_t34 = 0x7f070157;

    public static final int tmps_t40 = 0x7f070158;

    public static final int tmps_t46 = 0x7f070159;

    public static final int tmps_t88 = 0x7f07015a;

    public static final int tmps_text_l = 0x7f07015b;

    public static final int tmps_text_m = 0x7f07015c;

    public static final int tmps_text_s = 0x7f07015d;

    public static final int tmps_text_xl = 0x7f07015e;

    public static final int tmps_text_xs = 0x7f07015f;

    public static final int tmps_text_xxl = 0x7f070160;

    public static final int tmps_text_xxs = 0x7f070161;

    public static final int tmps_text_xxxxxxl = 0x7f070162;

    /**
     * The three template entries below are adjacent, with consecutive IDs from 0x7f070163 to
     * 0x7f070165.
     */
    public static final int tmps_uilib_template_header_height = 0x7f070163;

    public static final int tmps_uilib_template_header_height_low = 0x7f070164;

    public static final int tmps_uilib_template_title_height = 0x7f070165;

    public static final int tmps_w140 = 0x7f070166;

    public static final int tmps_w18 = 0x7f070167;

    public static final int tmps_w20 = 0x7f070168;

    public static final int tmps_w24 = 0x7f070169;

    public static final int tmps_w32 = 0x7f07016a;

    public static final int tmps_w480 = 0x7f07016b;

    public static final int tmps_w500 = 0x7f07016c;

    public static final int tmps_w580 = 0x7f07016d;

    public static final int tmps_w850 = 0x7f07016e;

    /**
     * The entries that start with tmps_wifi use the same single increment as the rest of the
     * class. They run from 0x7f07016f to the final field.
     */
    public static final int tmps_wifi_connected_result_head_height = 0x7f07016f;

    public static final int tmps_wifi_icon_size_land = 0x7f070170;

    public static final int tmps_wifi_show_connect_card_bottom_margin = 0x7f070171;

    public static final int tmps_wifi_show_connect_card_min_height = 0x7f070172;

    public static final int tmps_wifi_show_connecting_dora_height = 0x7f070173;

    public static final int tmps_wifi_show_connecting_dora_margin_top = 0x7f070174;

    public static final int tmps_wifi_show_connecting_dora_width = 0x7f070175;

    public static final int tmps_wifi_software_detail_app_icon_no_video = 0x7f070176;

    public static final int tmps_wifi_software_detail_banner_no_video = 0x7f070177;

    public static final int tmps_wifi_software_detail_tag_padding = 0x7f070178;

    public static final int tmps_wifi_software_detail_title_height = 0x7f070179;

    public static final int tmps_wifi_software_detail_title_icon_padding = 0x7f07017a;

    public static final int tmps_wifi_software_detail_title_left_padding = 0x7f07017b;

    /**
     * This is the highest ID and the last of the 126 fields. The range from 0x7f0700ff to
     * 0x7f07017c covers 0x17c − 0xff + 1 = 126 values, which confirms there are no gaps or repeats
     * between the first and last constant.
     */
    public static final int tmps_wifi_software_detail_title_top_padding = 0x7f07017c;
}
